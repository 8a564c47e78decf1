/*
 * Gives a player a potion effect built from a configured type, duration and amplifier. readAction
 * fills the three values from the ID, Duration and Amplifier keys and loads the rules, and
 * takeAction builds a new PotionEffect from the current values on each call.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Potion implements Action {
	private PotionEffectType potion = PotionEffectType.POISON;
	/**
	 * Duration in ticks as taken by PotionEffect; 100 ticks is five seconds at 20 ticks per
	 * second.
	 */
	private int duration = 100;
	/**
	 * Passed straight to PotionEffect, where 0 is the first level, so the default 1 gives level
	 * II.
	 */
	private int amplifier = 1;
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		// ID accepts a numeric effect id or an effect name; an unknown id or name keeps the
		// current type.
		if (yml.getFileConfiguration().contains(path + ".ID")) {
			// The lookup is repeated in the assignment, after the null check has confirmed the id
			// exists.
			if (yml.getFileConfiguration().isInt(path + ".ID")
					&& PotionEffectType.getById(yml.getInt(path + ".ID")) != null)
				potion = PotionEffectType.getById(yml.getInt(path + ".ID"));
			if (yml.getFileConfiguration().isString(path + ".ID"))
				if (PotionEffectType.getByName(yml.getString(path + ".ID")) != null)
					potion = PotionEffectType.getByName(yml.getString(path
							+ ".ID"));
		}
		if (yml.getFileConfiguration().contains(path + ".Duration")
				&& yml.getFileConfiguration().isInt(path + ".Duration"))
			duration = yml.getInt(path + ".Duration");
		if (yml.getFileConfiguration().contains(path + ".Amplifier")
				&& yml.getFileConfiguration().isInt(path + ".Amplifier"))
			amplifier = yml.getInt(path + ".Amplifier");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		player.addPotionEffect(new PotionEffect(potion, duration, amplifier));
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.POTION;
	}
}
