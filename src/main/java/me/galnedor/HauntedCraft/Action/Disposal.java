/*
 * Empties the player's inventory onto the ground at their position when its rules match.
 * readAction only loads the rule list, as there are no other settings.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Disposal implements Action {

    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        this.rules = Rule.getRules(yml, path);
    }

    @Override
    public void writeAction(YMLIO yml, String path) {
    }

    @Override
    public boolean isRulesMatched(Player player) {
        return Rule.isRulesMatch(this.rules, player);
    }

    @Override
    public void takeAction(Player player) {
        // Every item is dropped at this one position, taken before the loop.
        Location loc = player.getLocation().clone();
        Inventory inv = player.getInventory();
        // Empty slots come back as null and are skipped; each stack is cloned so the dropped item
        // gets its own copy before the inventory is cleared.
        for (ItemStack item : inv.getContents()) {
            if (item != null) {
                loc.getWorld().dropItemNaturally(loc, item.clone());
            }
        }
        // Clearing after the loop means the items are already on the ground when they leave the
        // inventory.
        inv.clear();
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.DISPOSAL;
    }

}
