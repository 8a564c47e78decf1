/*
 * Matches a player who is in any of the movement states whose flag is set (sprinting, flying or
 * sneaking), each read as a boolean from the config under the given path.
 */
package me.galnedor.HauntedCraft.Rule;

import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Misc.RuleType;
import me.galnedor.HauntedCraft.YMLIO;

public class Player extends Rule {

    /**
     * All three flags start false, so a rule with no keys set never matches.
     */
    private boolean sprint = false;
    private boolean fly = false;
    private boolean sneak = false;

    @Override
    public void readRule(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path + ".Sprint")
                && yml.getFileConfiguration().isBoolean(path + ".Sprint"))
            sprint = yml.getBoolean(path + ".Sprint");
        if (yml.getFileConfiguration().contains(path + ".Fly")
                && yml.getFileConfiguration().isBoolean(path + ".Fly"))
            fly = yml.getBoolean(path + ".Fly");
        if (yml.getFileConfiguration().contains(path + ".Sneak")
                && yml.getFileConfiguration().isBoolean(path + ".Sneak"))
            sneak = yml.getBoolean(path + ".Sneak");
    }

    @Override
    public void writeRule(YMLIO yml, String path) {
    }

    @Override
    public boolean isMatch(org.bukkit.entity.Player player) {
        // The checks are joined by or: with Fly false and Sneak true, a player sneaking while
        // flying still matches through the sneak test.
        if (player.isSprinting() && sprint)
            return true;
        if (player.isFlying() && fly)
            return true;
        if (player.isSneaking() && sneak)
            return true;
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.PLAYER;
    }

}
