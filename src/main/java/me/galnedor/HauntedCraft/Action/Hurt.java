/*
 * Deals a configured amount of damage to a player. readAction loads Amount and the rules from the
 * YAML section at path, isRulesMatched tests the rules, and takeAction passes the amount to the
 * platform's damage method.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Hurt implements Action {
	/**
	 * Damage passed to player.damage; defaults to 1 when Amount is absent or not an integer.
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
		player.damage(amount);
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.HURT;
	}
}
