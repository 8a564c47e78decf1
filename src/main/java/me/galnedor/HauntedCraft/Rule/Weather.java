package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.World;

/**
 * Thunder is tested first, then rain, and sun is the fallback. Only the flag of the world's
 * current weather decides.
 */
public class Weather extends Rule {

    private boolean sun = true;
    private boolean rain = true;
    private boolean storm = true;

    @Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".Sun")
                && yml.getFileConfiguration().isBoolean(path + ".Sun"))
            sun = yml.getBoolean(path + ".Sun");
        if (yml.getFileConfiguration().contains(path + ".Rain")
                && yml.getFileConfiguration().isBoolean(path + ".Rain"))
            rain = yml.getBoolean(path + ".Rain");
        if (yml.getFileConfiguration().contains(path + ".Storm")
                && yml.getFileConfiguration().isBoolean(path + ".Storm"))
            storm = yml.getBoolean(path + ".Storm");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        World world = player.getWorld();
        // Thunder comes with a storm, so it is tested before rain.
        if (world.isThundering())
            return storm;
        if (world.hasStorm())
            return rain;
        return sun;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.WEATHER;
    }

}
