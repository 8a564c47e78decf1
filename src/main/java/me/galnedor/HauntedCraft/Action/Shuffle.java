/*
 * Randomly rearranges the items in a player's inventory, ender chest or both, as the config
 * chooses. readAction reads the PlayerInvetory and EnderChest flags and the rules. takeAction
 * shuffles the contents of each chosen inventory, clears it and adds the non-null stacks back.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Shuffle implements Action {
	private boolean playerInventory = true;
	private boolean enderChest = false;
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".PlayerInvetory")
				&& yml.getFileConfiguration().isBoolean(
						path + ".PlayerInvetory"))
			playerInventory = yml.getBoolean(path + ".PlayerInvetory");
		if (yml.getFileConfiguration().contains(path + ".EnderChest")
				&& yml.getFileConfiguration().isBoolean(path + ".EnderChest"))
			enderChest = yml.getBoolean(path + ".EnderChest");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		if (playerInventory) {
			ItemStack[] is = player.getInventory().getContents();
			// Arrays.asList wraps the array as a fixed-size list, so shuffle reorders the array
			// itself.
			List<ItemStack> contents = Arrays.asList(is);
			Collections.shuffle(contents);
			// Clearing first lets addItem place the shuffled stacks back into free slots, merging
			// matching stacks, while the nulls that stand for empty slots are skipped.
			player.getInventory().clear();
			for (int i = 0; i < contents.size(); i++)
				if (contents.get(i) != null)
					player.getInventory().addItem(contents.get(i));
		}
		if (enderChest) {
			ItemStack[] is = player.getEnderChest().getContents();
			List<ItemStack> contents = Arrays.asList(is);
			Collections.shuffle(contents);
			player.getEnderChest().clear();
			for (int i = 0; i < contents.size(); i++)
				if (contents.get(i) != null)
					player.getEnderChest().addItem(contents.get(i));
		}
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.SHUFFLE;
	}
}
