/*
 * Swaps one block of a configured material near the player for another material. readAction reads
 * ID and NewID as numeric ids or material names, plus Radius, Visible and the rules. takeAction
 * gathers the blocks within the radius, filters them down to the ID material, picks one at random
 * and, when Visible is set, tries for one touching air before changing it.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Util;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Replace implements Action {
	private int id = 0;
	/**
	 * Material id written in; id and newid both start at 0, so with neither configured takeAction
	 * returns at once.
	 */
	private int newid = 0;
	private int radius = 5;
	private boolean visible = true;
	private List<Rule> rules = new ArrayList<Rule>();

	@SuppressWarnings("deprecation")
	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".ID")) {
			if (yml.getFileConfiguration().isInt(path + ".ID"))
				id = yml.getInt(path + ".ID");
			if (yml.getFileConfiguration().isString(path + ".ID")) {
				if (Material.getMaterial(yml.getString(path + ".ID")) != null)
					id = Material.getMaterial(yml.getString(path + ".ID")).getId();
			}
		}
		if (yml.getFileConfiguration().contains(path + ".NewID")) {
			if (yml.getFileConfiguration().isInt(path + ".NewID"))
				newid = yml.getInt(path + ".NewID");
			if (yml.getFileConfiguration().isString(path + ".NewID")) {
				if (Material.getMaterial(yml.getString(path + ".NewID")) != null)
					newid = Material.getMaterial(yml.getString(path + ".NewID"))
							.getId();
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Radius")
				&& yml.getFileConfiguration().isInt(path + ".Radius"))
			radius = yml.getInt(path + ".Radius");
		if (yml.getFileConfiguration().contains(path + ".Visible")
				&& yml.getFileConfiguration().isBoolean(path + ".Visible"))
			visible = yml.getBoolean(path + ".Visible");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		// Equal ids would turn a block into itself.
		if (id == newid)
			return;
		List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(),
				false, radius);
		blocks = Util.filterBlocks(blocks, Material.getMaterial(id));
		if (blocks.size() <= 0)
			return;
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		// Caps the retries at the candidate count, e.g. 6 matching blocks allow up to 6 more
		// draws; if none of them touches air, the last one drawn is replaced anyway.
		int runout = blocks.size();
		// when visible, retry a limited number of times for a block touching air
		while (!Util.isAirConnected(block) && runout > 0 && visible) {
			block = blocks.get(new Random().nextInt(blocks.size()));
			runout--;
		}
		block.setType(Material.getMaterial(newid));
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.REPLACE;
	}
}
