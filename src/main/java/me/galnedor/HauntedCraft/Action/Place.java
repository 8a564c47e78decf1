/*
 * Sets one randomly chosen block near the player to a configured material. readAction takes the
 * material from ID as either a numeric id or a material name, plus Radius, Visible and the rules.
 * takeAction asks Util.getAllBlocks for candidate blocks around the player's own block, passing
 * the Visible flag and radius, and changes one of them.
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

public class Place implements Action {
	/**
	 * Material id to place; 0 means no usable ID was configured, and takeAction then does nothing.
	 */
	private int id = 0;
	private int radius = 5;
	private boolean visible = true;
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".ID")) {
			if (yml.getFileConfiguration().isInt(path + ".ID"))
				id = yml.getInt(path + ".ID");
			// A string ID is looked up as a material name; an unknown name leaves the previous id
			// in place.
			if (yml.getFileConfiguration().isString(path + ".ID")) {
				if (Material.getMaterial(yml.getString(path + ".ID")) != null)
					id = Material.getMaterial(yml.getString(path + ".ID")).getId();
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
		if (id == 0)
			return;
		List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(),
				visible, radius);
		// With visible set and no air next to the player, there is nothing to place on.
		if (blocks.size() <= 0)
			return;
		// A fresh Random picks a uniform index from 0 to size-1; the size check above keeps
		// nextInt from being given zero.
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		block.setType(Material.getMaterial(id));
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.PLACE;
	}
}
