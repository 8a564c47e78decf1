/*
 * Strikes lightning near a player as a configurable action. readAction fills OnPlayer, Radius and
 * the rule list from one YAML path, and isRulesMatched hands the player and those rules to
 * Rule.isRulesMatch. takeAction picks a random block from the area within radius of the player,
 * then strikes either the player's own location or that block.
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

public class Smite implements Action {
	private boolean onPlayer = true;
	private int radius = 5;
	private List<Rule> rules = new ArrayList<Rule>();

	@Override
	public void readAction(YMLIO yml, String path) {
		// Each key is applied only when it is present with the expected type, so a Radius written
		// as text leaves the default of 5.
		if (yml.getFileConfiguration().contains(path + ".OnPlayer")
				&& yml.getFileConfiguration().isBoolean(path + ".OnPlayer")) {
			this.onPlayer = yml.getBoolean(path + ".OnPlayer");
		}
		if (yml.getFileConfiguration().contains(path + ".Radius")
				&& yml.getFileConfiguration().isInt(path + ".Radius")) {
			this.radius = yml.getInt(path + ".Radius");
		}
		this.rules = Rule.getRules(yml, path);
	}

	@Override
	public void writeAction(YMLIO yml, String path) {

	}

	@Override
	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	@Override
	public void takeAction(Player player) {
		List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(),
				true, radius);
		blocks = Util.filterBlocks(blocks, Material.AIR);
		// An empty list ends the action with no strike, in either mode.
		if (blocks.size() <= 0)
			return;
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		// The retries are capped at the list size; if every retry fails, the last random pick is
		// used anyway.
		int runout = blocks.size();
		// Retry random picks until one is next to a non-air block, giving up after as many tries as there are blocks
		while (Util.getNearestNonAir(block).getType() == Material.AIR
				&& runout > 0) {
			block = blocks.get(new Random().nextInt(blocks.size()));
			runout--;
		}
		if (onPlayer) {
			player.getWorld().strikeLightning(player.getLocation());
		} else {
			player.getWorld().strikeLightning(block.getLocation());
		}
	}

	@Override
	public List<Rule> getRules() {
		return this.rules;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.SMITE;
	}

}
