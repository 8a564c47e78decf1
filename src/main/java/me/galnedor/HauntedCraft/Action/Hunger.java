/*
 * Lowers a player's food level by a configured amount. readAction loads Amount and the rules from
 * the YAML section at path, isRulesMatched tests those rules against a player, and takeAction
 * subtracts the amount from the current food level.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Hunger implements Action {
	/**
	 * Food points removed per takeAction call; stays 1 unless the config holds an integer at
	 * Amount.
	 */
	private int amount = 1;
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".Amount")
				&& yml.getFileConfiguration().isInt(path + ".Amount"))
			amount = yml.getInt(path + ".Amount");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		player.setFoodLevel(player.getFoodLevel() - amount);
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.HUNGER;
	}
}
