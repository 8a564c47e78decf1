/*
 * Matches a player when the light level of the block at their location falls in an inclusive From
 * to To range, read as integers from the config.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class Light extends Rule {

    /**
     * Block light levels run from 0 to 15, so this default range matches at any light until From
     * or To narrows it.
     */
    private int from = 0;
    private int to = 15;

    @Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".From")
                && yml.getFileConfiguration().isInt(path + ".From"))
            from = yml.getInt(path + ".From");
        if (yml.getFileConfiguration().contains(path + ".To")
                && yml.getFileConfiguration().isInt(path + ".To"))
            to = yml.getInt(path + ".To");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        if (from <= player.getLocation().getBlock().getLightLevel()
                && player.getLocation().getBlock().getLightLevel() <= to)
            return true;
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.LIGHT;
    }

}
