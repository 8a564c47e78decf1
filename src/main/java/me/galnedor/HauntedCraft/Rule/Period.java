/*
 * Limits how often the rule matches: after a match it refuses until the interval given by the
 * Period string, turned into a number by Util.parseTime, has passed.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.Util;
import me.galnedor.HauntedCraft.YMLIO;

public class Period extends Rule {

    /**
     * Each Period rule keeps its own timer, shared by every player. Starting it in the past makes
     * the first check match.
     */
    private long time = System.currentTimeMillis() - 1L;
    private String period = "0s";

    @Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".Period")
                && yml.getFileConfiguration().isString(path + ".Period"))
            period = yml.getString(path + ".Period");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        // A match moves the deadline forward from now, not from the old deadline, so missed
        // intervals do not pile up; if the period parses to zero, the next call matches again.
        if (time <= System.currentTimeMillis()) {
            time = System.currentTimeMillis() + Util.parseTime(period);
            return true;
        }
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.PERIOD;
    }

}
