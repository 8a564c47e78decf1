/*
 * Accepts or rejects a player according to the biome of the block they stand in, using one on/off
 * flag per supported biome. Each flag starts as true, and readRule changes a flag only when its
 * key is present and holds a boolean, so an empty section leaves every listed biome allowed.
 * isMatch looks up the player's biome and returns the flag for it. A biome with no flag here is
 * always rejected.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class Biome extends Rule {
	/**
	 * Each flag defaults to true, so a config only needs to name the biomes it wants to exclude.
	 */
	private boolean beach = true;
	private boolean desert = true;
	private boolean desert_hills = true;
	private boolean extreme_hills = true;
	private boolean forest = true;
	private boolean forest_hills = true;
	private boolean frozen_ocean = true;
	private boolean frozen_river = true;
	private boolean hell = true;
	private boolean ice_mountains = true;
	private boolean ice_plains = true;
	private boolean jungle = true;
	private boolean jungle_hills = true;
	private boolean mushroom_island = true;
	private boolean mushroom_shore = true;
	private boolean ocean = true;
	private boolean plains = true;
	private boolean river = true;
	private boolean sky = true;
	private boolean small_mountains = true;
	private boolean swampland = true;
	private boolean taiga = true;
	private boolean taiga_hills = true;

	@Override
	public void readRule(final YMLIO yml, final String path) {
		if (yml.getFileConfiguration().contains(path + ".Beach")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Beach")) {
				this.beach = yml.getBoolean(path + ".Beach");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Desert")) {
			// Example: "Desert: false" sets desert to false, so a player standing in a DESERT
			// biome is rejected while one in FOREST is still accepted.
			if (yml.getFileConfiguration().isBoolean(path + ".Desert")) {
				this.desert = yml.getBoolean(path + ".Desert");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Desert_Hills")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Desert_Hills")) {
				this.desert_hills = yml.getBoolean(path + ".Desert_Hills");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Extreme_Hills")) {
			if (yml.getFileConfiguration()
					.isBoolean(path + ".Extreme_Hills")) {
				this.extreme_hills = yml.getBoolean(path + ".Extreme_Hills");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Forest")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Forest")) {
				this.forest = yml.getBoolean(path + ".Forest");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Forest_Hills")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Forest_Hills")) {
				this.forest_hills = yml.getBoolean(path + ".Forest_Hills");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Frozen_Ocean")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Frozen_Ocean")) {
				this.frozen_ocean = yml.getBoolean(path + ".Frozen_Ocean");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Frozen_River")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Frozen_River")) {
				this.frozen_river = yml.getBoolean(path + ".Frozen_River");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Hell")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Hell")) {
				this.hell = yml.getBoolean(path + ".Hell");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Ice_Mountains")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Ice_Mountains")) {
				this.ice_mountains = yml.getBoolean(path + ".Ice_Mountains");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Ice_Plains")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Ice_Plains")) {
				this.ice_plains = yml.getBoolean(path + ".Ice_Plains");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Jungle")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Jungle")) {
				this.jungle = yml.getBoolean(path + ".Jungle");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Jungle_Hills")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Jungle_Hills")) {
				this.jungle_hills = yml.getBoolean(path + ".Jungle_Hills");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Mushroom_Island")) {
			if (yml.getFileConfiguration()
					.isBoolean(path + ".Mushroom_Island")) {
				this.mushroom_island = yml
						.getBoolean(path + ".Mushroom_Island");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Mushroom_Shore")) {
			if (yml.getFileConfiguration()
					.isBoolean(path + ".Mushroom_Shore")) {
				this.mushroom_shore = yml
						.getBoolean(path + ".Mushroom_Shore");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Ocean")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Ocean")) {
				this.ocean = yml.getBoolean(path + ".Ocean");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Plains")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Plains")) {
				this.plains = yml.getBoolean(path + ".Plains");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".River")) {
			if (yml.getFileConfiguration().isBoolean(path + ".River")) {
				this.river = yml.getBoolean(path + ".River");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Sky")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Sky")) {
				this.sky = yml.getBoolean(path + ".Sky");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Small_Mountains")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Small_Mountains")) {
				this.small_mountains = yml
						.getBoolean(path + ".Small_Mountains");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Swampland")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Swampland")) {
				this.swampland = yml.getBoolean(path + ".Swampland");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Taiga")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Taiga")) {
				this.taiga = yml.getBoolean(path + ".Taiga");
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Taiga_Hills")) {
			if (yml.getFileConfiguration().isBoolean(path + ".Taiga_Hills")) {
				this.taiga_hills = yml.getBoolean(path + ".Taiga_Hills");
			}
		}
	}

	@Override
	public void writeRule(final YMLIO yml, final String path) {
	}

	@Override
	public boolean isMatch(final org.bukkit.entity.Player player) {
		// The biome comes from the block at the player's location, so it is the biome of the
		// column where the player currently is.
		final org.bukkit.block.Biome biome = player.getLocation().getBlock()
				.getBiome();
		if ((biome == org.bukkit.block.Biome.BEACH) && this.beach) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.DESERT) && this.desert) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.DESERT_HILLS)
				&& this.desert_hills) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.EXTREME_HILLS)
				&& this.extreme_hills) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.FOREST) && this.forest) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.FOREST_HILLS)
				&& this.forest_hills) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.FROZEN_OCEAN)
				&& this.frozen_ocean) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.FROZEN_RIVER)
				&& this.frozen_river) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.HELL) && this.hell) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.ICE_MOUNTAINS)
				&& this.ice_mountains) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.ICE_PLAINS) && this.ice_plains) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.JUNGLE) && this.jungle) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.JUNGLE_HILLS) && this.jungle_hills) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.MUSHROOM_ISLAND)
				&& this.mushroom_island) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.MUSHROOM_SHORE)
				&& this.mushroom_shore) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.OCEAN) && this.ocean) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.PLAINS) && this.plains) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.RIVER) && this.river) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.SKY) && this.sky) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.SMALL_MOUNTAINS)
				&& this.small_mountains) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.SWAMPLAND) && this.swampland) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.TAIGA) && this.taiga) {
			return true;
		}
		if ((biome == org.bukkit.block.Biome.TAIGA_HILLS) && this.taiga_hills) {
			return true;
		}
		// This is reached when the biome's flag is false, or when the biome is one that no check
		// above covers. Such a biome is rejected even when all flags are true.
		return false;
	}

	@Override
	public RuleType getRuleType() {
		return RuleType.BIOME;
	}
}
