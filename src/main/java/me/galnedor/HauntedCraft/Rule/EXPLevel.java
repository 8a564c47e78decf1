/*
 * Matches a player whose experience level lies in an inclusive range read from the From and To
 * keys under the given path, with 1 to 10 as the default range.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class EXPLevel extends Rule {

    private int from = 1;
    private int to = 10;

    @Override
    public void readRule(YMLIO yml, String path) {
        // A key that is absent or not an integer leaves its default in place, so each bound can be
        // set alone.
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
        if (from <= player.getLevel() && player.getLevel() <= to)
            return true;
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.EXP_LEVEL;
    }

}
