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

/**
 * Base class for a player condition that is read from YAML and then tested against a player.
 */
public abstract class Rule {
	/**
	 * All rules must match for the list to match, and the loop stops at the first failure. An
	 * empty list always matches.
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
	 * Builds rules from the keys under "<path>.Rule". Each key is matched case-insensitively
	 * against RuleType names; unknown keys are skipped, and a missing section gives an empty list.
	 */
	public static List<Rule> getRules(final YMLIO yml, String path) {
		// The path is resolved through the YMLIO before any lookup, so every key below is built
		// from the resolved form.
		path = yml.getPath(path);
		final List<Rule> rules = new ArrayList<Rule>();
		if (yml.getFileConfiguration().contains(path + ".Rule")) {
			final Set<String> keyl = yml.getFileConfiguration()
					.getConfigurationSection(path + ".Rule")
					.getKeys(false);
			if (keyl.size() > 0) {
				final Object[] key = keyl.toArray();
				for (int i = 0; i < key.length; i++) {
					for (final RuleType rule : RuleType.values()) {
						if (rule.getName().equalsIgnoreCase((String) key[i])) {
							if (rule == RuleType.BIOME) {
								final Biome rul = new Biome();
								// The sub-path uses the key as written, so a key "chance" is read
								// from "<path>.Rule.chance".
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.BLOCK) {
								final Block rul = new Block();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.CHANCE) {
								final Chance rul = new Chance();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.EXP_LEVEL) {
								final EXPLevel rul = new EXPLevel();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.GAMEMODE) {
								final GameMode rul = new GameMode();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.INVENTORY) {
								final Inventory rul = new Inventory();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.LAYER) {
								final Layer rul = new Layer();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.LIGHT) {
								final Light rul = new Light();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.PERIOD) {
								final Period rul = new Period();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.PLAYER) {
								final me.galnedor.HauntedCraft.Rule.Player rul = new me.galnedor.HauntedCraft.Rule.Player();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.TIME) {
								final Time rul = new Time();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
							if (rule == RuleType.WEATHER) {
								final Weather rul = new Weather();
								rul.readRule(yml,
										path + ".Rule." + key[i]);
								rules.add(rul);
							}
						}
					}
				}
			}
		}
		return rules;
	}

	public abstract void readRule(YMLIO yml, String path);

	public abstract void writeRule(YMLIO yml, String path);

	public abstract boolean isMatch(Player player);

	public abstract RuleType getRuleType();
}
