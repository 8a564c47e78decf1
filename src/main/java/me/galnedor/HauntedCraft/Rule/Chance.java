/*
 * Passes a player at random with probability chance/outof, drawing a fresh number on every call.
 */
package me.galnedor.HauntedCraft.Rule;

import java.util.Random;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class Chance extends Rule {
	private int chance = 100;
	private int outof = 100;

	@Override
	public void readRule(final YMLIO yml, final String path) {
		if (yml.getFileConfiguration().contains(path + ".Chance")) {
			if (yml.getFileConfiguration().isInt(path + ".Chance")) {
				this.chance = yml.getInt(path + ".Chance");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".OutOf")) {
			if (yml.getFileConfiguration().isInt(path + ".OutOf")) {
				this.outof = yml.getInt(path + ".OutOf");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".In")) {
			// In is read after OutOf, so when both keys are set, In's value becomes the
			// denominator.
			if (yml.getFileConfiguration().isInt(path + ".In")) {
				this.outof = yml.getInt(path + ".In");
			}
		}
	}

	@Override
	public void writeRule(final YMLIO yml, final String path) {
	}

	@Override
	public boolean isMatch(final org.bukkit.entity.Player player) {
		// nextInt(outof) yields a value from 0 to outof-1. Example: with chance 25 and outof 100,
		// the values 0 to 24 pass, which is 25 of 100. The denominator must be positive, since
		// Random.nextInt throws for a bound of zero or less. A chance of outof or more always
		// passes, and a chance of 0 or less never does.
		final Random r = new Random();
		if (r.nextInt(this.outof) < this.chance) {
			return true;
		}
		return false;
	}

	@Override
	public RuleType getRuleType() {
		return RuleType.CHANCE;
	}
}
