/*
 * Matches a player whose current game mode has its flag set; the Survival, Creative and Adventure
 * flags are read from the config under the given path and all start true, so an unconfigured rule
 * matches in those three modes.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class GameMode extends Rule {

    private boolean survival = true;
    private boolean creative = true;
    private boolean adventure = true;

    @Override
    public void readRule(YMLIO yml, String path) {
        // Each flag changes only when its key holds a boolean; otherwise the default true stays.
        if (yml.getFileConfiguration().contains(path + ".Survival")
                && yml.getFileConfiguration().isBoolean(path + ".Survival"))
            survival = yml.getBoolean(path + ".Survival");
        if (yml.getFileConfiguration().contains(path + ".Creative")
                && yml.getFileConfiguration().isBoolean(path + ".Creative"))
            creative = yml.getBoolean(path + ".Creative");
        if (yml.getFileConfiguration().contains(path + ".Adventure")
                && yml.getFileConfiguration().isBoolean(path + ".Adventure"))
            adventure = yml.getBoolean(path + ".Adventure");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        org.bukkit.GameMode gm = player.getGameMode();
        if (gm == org.bukkit.GameMode.SURVIVAL && survival)
            return true;
        if (gm == org.bukkit.GameMode.CREATIVE && creative)
            return true;
        if (gm == org.bukkit.GameMode.ADVENTURE && adventure)
            return true;
        // Any game mode other than the three tested falls through to false, whatever the flags
        // say.
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.GAMEMODE;
    }

}
