/*
 * Matches a player whose block Y coordinate lies in an inclusive range from the From and To keys,
 * 64 to 256 by default; a key that is not an integer keeps its default.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class Layer extends Rule {

    private int from = 64;
    private int to = 256;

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
        // getBlockY floors the position, so standing at Y 63.9 gives 63 and falls outside the
        // default range; a From above To never matches.
        if (from <= player.getLocation().getBlockY()
                && player.getLocation().getBlockY() <= to)
            return true;
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.LAYER;
    }

}
