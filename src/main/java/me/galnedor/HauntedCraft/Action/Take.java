package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Removes items or experience levels from the player. The id and amount come from the config.
 */
public class Take implements Action {
	// 0 means nothing to take, a negative id means experience levels
	private int id = 0;
	private int amount = 1;

	private List<Rule> rules = new ArrayList<Rule>();

	@Override
	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".ID")) {
			if (yml.getFileConfiguration().isInt(path + ".ID"))
				this.id = yml.getInt(path + ".ID");
			if (yml.getFileConfiguration().isString(path + ".ID")) {
				// "exp" maps to -1, the marker for levels. Any other string must be an exact
				// Material name, or it is skipped.
				if (yml.getString(path + ".ID").equalsIgnoreCase("exp")) {
					this.id = -1;
				} else if (Material.getMaterial(yml.getString(path + ".ID")) != null)
					this.id = Material.getMaterial(yml.getString(path + ".ID"))
							.getId();
			}
		}
		if (yml.getFileConfiguration().contains(path + ".Amount")
				&& yml.getFileConfiguration().isInt(path + ".Amount")) {
			this.amount = yml.getInt(path + ".Amount");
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

	@SuppressWarnings("deprecation")
	@Override
	public void takeAction(Player player) {
		if (id == 0) {
			return;
		} else if (id < 0) {
			// The level is not clamped, so an amount larger than the current level gives a
			// negative result, e.g. level 3 minus 5 is -2.
			player.setLevel(player.getLevel() - amount);
		} else {
			// The removal goes through an ItemStack of the configured id and amount, passed to the
			// inventory's removeItem, which takes that many items from any stacks.
			player.getInventory().removeItem(
					new ItemStack(Material.getMaterial(id), amount));
		}
	}

	@Override
	public List<Rule> getRules() {
		return this.rules;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.TAKE;
	}

}
