/*
 * Matches on whether a player's inventory holds at least Amount items of a material read from the
 * ID key; Has chooses whether holding them or lacking them is the match.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Material;

public class Inventory extends Rule {

    private boolean has = true;
    private int id = 0;
    private int amount = 1;

    @SuppressWarnings("deprecation")
	@Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".Has")
                && yml.getFileConfiguration().isBoolean(path + ".Has"))
            has = yml.getBoolean(path + ".Has");
        if (yml.getFileConfiguration().contains(path + ".ID")) {
            if (yml.getFileConfiguration().isInt(path + ".ID"))
                id = yml.getInt(path + ".ID");
            // The value is also read as a string and passed to Material.matchMaterial, so a
            // material name can stand in for a numeric ID; when both forms resolve, this later
            // lookup wins.
            if (Material.matchMaterial(yml.getString(path + ".ID")) != null)
                id = Material.matchMaterial(yml.getString(path + ".ID"))
                        .getId();
        }
        if (yml.getFileConfiguration().contains(path + ".Amount")
                && yml.getFileConfiguration().isInt(path + ".Amount"))
            amount = yml.getInt(path + ".Amount");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        // An ID of zero, the default when no usable ID is given, makes the rule match every
        // player.
        if (id == 0)
            return true;
        boolean found = player.getInventory().contains(id, amount);
        if (has)
            return found;
        return !found;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.INVENTORY;
    }

}
