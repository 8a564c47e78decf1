/*
 * Matches a player by the time of day in their world, split into sunrise, day, sunset and night,
 * each with a flag that starts true and is read from the config under the given path.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.World;

public class Time extends Rule {

    private boolean sunrise = true;
    private boolean day = true;
    private boolean sunset = true;
    private boolean night = true;

    @Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".Sunrise")
                && yml.getFileConfiguration().isBoolean(path + ".Sunrise"))
            sunrise = yml.getBoolean(path + ".Sunrise");
        if (yml.getFileConfiguration().contains(path + ".Day")
                && yml.getFileConfiguration().isBoolean(path + ".Day"))
            day = yml.getBoolean(path + ".Day");
        if (yml.getFileConfiguration().contains(path + ".Sunset")
                && yml.getFileConfiguration().isBoolean(path + ".Sunset"))
            sunset = yml.getBoolean(path + ".Sunset");
        if (yml.getFileConfiguration().contains(path + ".Night")
                && yml.getFileConfiguration().isBoolean(path + ".Night"))
            night = yml.getBoolean(path + ".Night");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        World world = player.getWorld();
        // World.getTime gives ticks within the day from 0 to 23999, so the four ranges are sunrise
        // at 23000 and up, day below 12000, sunset 12000 to 13999 and night 14000 to 22999; they
        // do not overlap, so only one flag decides.
        if (world.getTime() >= 23000L && sunrise)
            return true;
        if ((world.getTime() >= 0L && world.getTime() < 12000L) && day)
            return true;
        // For example, at 13000 only this test's range holds, so the sunset flag alone gives the
        // result.
        if ((world.getTime() >= 12000L && world.getTime() < 14000L) && sunset)
            return true;
        if ((world.getTime() >= 14000L && world.getTime() < 23000L) && night)
            return true;
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.TIME;
    }

}
