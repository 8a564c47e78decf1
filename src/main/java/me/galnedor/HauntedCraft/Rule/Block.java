/*
 * Checks whether a block of a given type id lies within a cube around the player, and either
 * requires or forbids its presence. readRule takes the Has flag, an ID given as an int or as a
 * material name that Material.matchMaterial resolves, and a Radius. isMatch scans the cube, stops
 * at the first hit, and inverts the result when Has is false.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block extends Rule {
	private boolean has = true;
	private int id = 0;
	private int radius = 5;

	@Override
	public void readRule(final YMLIO yml, final String path) {
		if (yml.getFileConfiguration().contains(path + ".Has")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Has")) {
				this.has = yml.getBoolean(path + ".Has");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".ID")) {
			if (yml.getFileConfiguration().isInt(path + ".ID")) {
				this.id = yml.getInt(path + ".ID");
			}
			// A material name such as "STONE" resolves to its numeric id. When the name resolves,
			// its id replaces any value set by the int branch above.
			if (Material.matchMaterial(yml.getString(path + ".ID")) != null) {
				this.id = Material.matchMaterial(yml.getString(path + ".ID"))
						.getId();
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Radius")) {
			if (yml.getFileConfiguration().isInt(path + ".Radius")) {
				this.radius = yml.getInt(path + ".Radius");
			}
		}
	}

	@Override
	public void writeRule(final YMLIO yml, final String path) {
	}

	@Override
	public boolean isMatch(final org.bukkit.entity.Player player) {
		boolean found = false;
		// The cube's side is 2*radius+1 blocks. With a negative radius the start bound lies beyond
		// the end bound, so the loops never run and found stays false.
		final Location startLocation = player.getLocation().clone()
				.subtract(this.radius, this.radius, this.radius);
		final Location endLocation = player.getLocation().clone()
				.add(this.radius, this.radius, this.radius);
		final World world = player.getWorld();
		// The bounds are inclusive. With radius 5 at block x=10 this scans x=5..15, and a radius
		// of 0 scans the player's own block.
		for (int x = startLocation.getBlockX(); x <= endLocation.getBlockX(); x++) {
			for (int y = startLocation.getBlockY(); y <= endLocation
					.getBlockY(); y++) {
				for (int z = startLocation.getBlockZ(); z <= endLocation
						.getBlockZ(); z++) {
					if (world.getBlockAt(x, y, z).getTypeId() == this.id) {
						found = true;
					}
					// The found checks at each level leave all three loops after the first
					// matching block, so the scan ends early on a hit.
					if (found) {
						break;
					}
				}
				if (found) {
					break;
				}
			}
			if (found) {
				break;
			}
		}
		// When has is false the rule passes only if no block of that id is found; for example,
		// with id 0 and has false it passes only when no block of that id lies in the cube.
		if (this.has) {
			return found;
		}
		return !found;
	}

	@Override
	public RuleType getRuleType() {
		return RuleType.BLOCK;
	}
}
