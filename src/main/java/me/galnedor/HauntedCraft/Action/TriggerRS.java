/*
 * Flips the state of one redstone component near a player as a configurable action. readAction
 * loads only Radius and the rules. takeAction samples random blocks around the player until
 * isRedstone accepts one, then hands it to toggleBlockPower. isRedstone and toggleBlockPower cover
 * the same seven materials, so any block the search accepts gets changed.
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

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class TriggerRS implements Action {
	private int radius = 5;
	private List<Rule> rules = new ArrayList<Rule>();

	@Override
	public void readAction(YMLIO yml, String path) {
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

	/**
	 * Wire is flipped by inverting its power level in the data value, so 0 becomes 15 and 6
	 * becomes 9. Torches, lamps and diodes swap between their on and off materials.
	 */
	private void toggleBlockPower(Block block) {
		if (block.getType() == Material.REDSTONE_WIRE)
			block.setData((byte) (15 - block.getData()));
		else if (block.getType() == Material.REDSTONE_TORCH_OFF)
			block.setType(Material.REDSTONE_TORCH_ON);
		else if (block.getType() == Material.REDSTONE_TORCH_ON)
			block.setType(Material.REDSTONE_TORCH_OFF);
		else if (block.getType() == Material.REDSTONE_LAMP_OFF)
			block.setType(Material.REDSTONE_LAMP_ON);
		else if (block.getType() == Material.REDSTONE_LAMP_ON)
			block.setType(Material.REDSTONE_LAMP_OFF);
		else if (block.getType() == Material.DIODE_BLOCK_OFF)
			block.setType(Material.DIODE_BLOCK_ON);
		else if (block.getType() == Material.DIODE_BLOCK_ON)
			block.setType(Material.DIODE_BLOCK_OFF);
	}

	/**
	 * Keep this list in step with toggleBlockPower, or the search may accept blocks that cannot be
	 * toggled.
	 */
	private boolean isRedstone(Block block) {
		Material mat = block.getType();
		if (mat == Material.REDSTONE_WIRE || mat == Material.REDSTONE_TORCH_ON
				|| mat == Material.REDSTONE_TORCH_OFF
				|| mat == Material.REDSTONE_LAMP_OFF
				|| mat == Material.REDSTONE_LAMP_ON
				|| mat == Material.DIODE_BLOCK_OFF
				|| mat == Material.DIODE_BLOCK_ON)
			return true;
		return false;
	}

	@Override
	public void takeAction(Player player) {
		List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(),
				false, radius);
		Block block = blocks.get(new Random().nextInt(blocks.size()));
		int runout = blocks.size();
		// Retry random picks until a redstone block is found, giving up after as many tries as there are blocks
		while (!isRedstone(block) && runout > 0) {
			block = blocks.get(new Random().nextInt(blocks.size()));
			runout--;
		}
		// If every retry missed, the last pick is still passed here, and a non-redstone block
		// falls through all branches unchanged.
		toggleBlockPower(block);
	}

	@Override
	public List<Rule> getRules() {
		return this.rules;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.TRIGGER_REDSTONE;
	}

}
