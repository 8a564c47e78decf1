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
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Spawns one mob of the configured type on a random air block within the radius around the player.
 */
public class Spawn implements Action {
	private EntityType mobid = EntityType.ZOMBIE;
	private int radius = 5;
	private List<Rule> rules = new ArrayList<Rule>();

	@SuppressWarnings("deprecation")
	@Override
	public void readAction(YMLIO yml, String path) {
		// MobID may be a numeric id or an enum name. When both checks fail, the zombie default
		// stays; an unknown id gives null and keeps it too.
		if (yml.getFileConfiguration().contains(path + ".MobID")) {
			if (yml.getFileConfiguration().isInt(path + ".MobID")
					&& EntityType.fromId(yml.getInt(path + ".MobID")) != null)
				this.mobid = EntityType
						.fromId(yml.getInt(path + ".MobID"));
			// The entity's name, in any case; an unknown name gives null and keeps the default.
			if (yml.getFileConfiguration().isString(path + ".MobID")
					&& EntityType.fromName(yml.getString(path + ".MobID")) != null)
					this.mobid = EntityType.fromName(yml.getString(path + ".MobID"));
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
		// No air blocks in range means no spawn happens.
		if (blocks.size() <= 0)
			return;
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		int runout = blocks.size();
		// Retry random picks until one is next to a non-air block, giving up after as many tries as there are blocks
		while (Util.getNearestNonAir(block).getType() == Material.AIR
				&& runout > 0) {
			block = blocks.get(new Random().nextInt(blocks.size()));
			runout--;
		}
		// After the retries run out, the mob can spawn on a block with only air around it.
		player.getWorld().spawnEntity(block.getLocation(), mobid);
	}

	@Override
	public List<Rule> getRules() {
		return this.rules;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.SPAWN;
	}
}
