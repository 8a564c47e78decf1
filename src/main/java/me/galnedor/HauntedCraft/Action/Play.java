/*
 * Plays a platform effect or sound at a random air block within a radius of the player. readAction
 * works out from the single Effect key whether the name is an Effect or a Sound, and also reads
 * Public, Radius and the rules. takeAction collects nearby blocks with Util.getAllBlocks, keeps
 * only air with Util.filterBlocks, and plays at one of them, either for the whole world or for
 * this player alone.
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

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Play implements Action {
	private Effect fx = Effect.STEP_SOUND;
	private Sound snd = Sound.HURT;
	// true plays the effect, false plays the sound
	private boolean pfx = false;
	/**
	 * When true the world plays it for everyone nearby; when false only this player hears or sees
	 * it.
	 */
	private boolean publicFx = true;
	private int radius = 5;
	private List<Rule> rules = new ArrayList<Rule>();

	/**
	 * Scans the enum by exact name so that valueOf below is only called with a name that exists
	 * and does not throw.
	 */
	private boolean effectContains(String str) {
		for (Effect e : Effect.values())
			if (e.name().equals(str))
				return true;
		return false;
	}

	private boolean soundContains(String str) {
		for (Sound e : Sound.values())
			if (e.name().equals(str))
				return true;
		return false;
	}

	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".Effect")
				&& yml.getFileConfiguration().isString(path + ".Effect")) {
			// Effect names are checked first, so a name found in both enums is treated as an
			// effect; a name in neither leaves fx, snd and pfx unchanged.
			if (effectContains(yml.getString(path + ".Effect"))) {
				fx = Effect.valueOf(yml.getString(path + ".Effect"));
				pfx = true;
			} else if (soundContains(yml.getString(path + ".Effect"))) {
				snd = Sound.valueOf(yml.getString(path + ".Effect"));
				pfx = false;
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Public")
				&& yml.getFileConfiguration().isBoolean(path + ".Public"))
			publicFx = yml.getBoolean(path + ".Public");
		if (yml.getFileConfiguration().contains(path + ".Radius")
				&& yml.getFileConfiguration().isInt(path + ".Radius"))
			radius = yml.getInt(path + ".Radius");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(),
				false, radius);
		blocks = Util.filterBlocks(blocks, Material.AIR);
		// No air blocks in range means nothing is played.
		if (blocks.size() <= 0)
			return;
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		if (pfx)
			if (publicFx)
				player.getWorld().playEffect(block.getLocation(), fx, 4);
			else
				player.playEffect(block.getLocation(), fx, 4);
		else if (publicFx)
			player.getWorld().playSound(block.getLocation(), snd, 1, 1);
		else
			player.playSound(block.getLocation(), snd, 1, 1);
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.PLAY;
	}

}
