/*
 * Models a condition on a player, loaded from YAML, and builds the list of such conditions found
 * under a path's Rule section. getRules maps each child key to a concrete subclass by comparing
 * it, ignoring case, with the RuleType names, and lets that subclass read its own settings from
 * the key's sub-path. isRulesMatch then combines the list with a logical AND, so all rules must
 * accept the player.
 */
package me.galnedor.HauntedCraft.Misc;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.galnedor.HauntedCraft.Rule.Biome;
import me.galnedor.HauntedCraft.Rule.Block;
import me.galnedor.HauntedCraft.Rule.Chance;
import me.galnedor.HauntedCraft.Rule.EXPLevel;
import me.galnedor.HauntedCraft.Rule.GameMode;
import me.galnedor.HauntedCraft.Rule.Inventory;
import me.galnedor.HauntedCraft.Rule.Layer;
import me.galnedor.HauntedCraft.Rule.Light;
import me.galnedor.HauntedCraft.Rule.Period;
import me.galnedor.HauntedCraft.Rule.Time;
import me.galnedor.HauntedCraft.Rule.Weather;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public abstract class Rule {
	/**
	 * The rules are checked in list order, and checking stops at the first one that rejects the
	 * player, so later rules are not evaluated. A rule with a side effect, such as a Chance roll,
	 * is only reached if every earlier rule passed. An empty list returns true.
	 */
	public static boolean isRulesMatch(final List<Rule> rules,
			final Player player) {
		for (int i = 0; i < rules.size(); i++) {
			if (!rules.get(i).isMatch(player)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns an empty list when the resolved path has no Rule section, so a missing section means
	 * no conditions at all. Keys that match no RuleType name are skipped without an error.
	 */
	public static List<Rule> getRules(final YMLIO yml, String path) {
		path = yml.getPath(path);
		final List<Rule> rules = new ArrayList<Rule>();
		if (yml.getFileConfiguration().contains(path + ".Rule")) {
			// getKeys(false) takes only the direct children of Rule, so each child is one rule
			// entry and its nested settings are left to that rule's readRule.
			final Set<String> keySet = yml.getFileConfiguration()
					.getConfigurationSection(path + ".Rule")
					.getKeys(false);
			if (keySet.size() > 0) {
				final Object[] key = keySet.toArray();
				for (int i = 0; i < key.length; i++) {
					// Keys are compared with each type ignoring case. Two keys that differ only in
					// case, such as "Chance" and "chance", therefore produce two separate Chance
					// rules, each read from its own sub-path.
					for (final RuleType type : RuleType.values()) {
						if (type.getName().equalsIgnoreCase((String) key[i])) {
							if (type == RuleType.BIOME) {
								final Biome rule = new Biome();
								// The sub-path uses the key as written, so a key "chance" is read
								// from "<path>.Rule.chance".
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.BLOCK) {
								final Block rule = new Block();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.CHANCE) {
								final Chance rule = new Chance();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.EXP_LEVEL) {
								final EXPLevel rule = new EXPLevel();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.GAMEMODE) {
								final GameMode rule = new GameMode();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.INVENTORY) {
								final Inventory rule = new Inventory();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.LAYER) {
								final Layer rule = new Layer();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.LIGHT) {
								final Light rule = new Light();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.PERIOD) {
								final Period rule = new Period();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.PLAYER) {
								// The class is written with its full name because
								// org.bukkit.entity.Player is already imported for the player
								// parameter.
								final me.galnedor.HauntedCraft.Rule.Player rule = new me.galnedor.HauntedCraft.Rule.Player();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.TIME) {
								final Time rule = new Time();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
							if (type == RuleType.WEATHER) {
								final Weather rule = new Weather();
								rule.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rule);
							}
						}
					}
				}
			}
		}
		return rules;
	}

	/**
	 * Receives the sub-path of one rule entry, for example "<path>.Rule.Biome", and fills the
	 * rule's fields from the settings found there.
	 */
	public abstract void readRule(YMLIO yml, String path);

	public abstract void writeRule(YMLIO yml, String path);

	/**
	 * Returns true when this single condition accepts the given player; isRulesMatch ANDs these
	 * results across the list.
	 */
	public abstract boolean isMatch(Player player);

	public abstract RuleType getRuleType();
}
