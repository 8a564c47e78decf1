/*
 * Sets off an explosion at a random block near the player when its rules match. readAction loads
 * power, fire, radius, visibility and rules from the YAML section at path, and each field keeps
 * its default if its key is missing or of the wrong type. takeAction passes the visible flag
 * straight to Util.getAllBlocks. Unlike the block actions, it applies no material filter and no
 * isAirConnected retry.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Util;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Explosion implements Action {

    /**
     * Explosion strength given to createExplosion; the default 4 is widened to float there.
     */
    private int power = 4;
    private boolean setFire = true;
    private int radius = 5;
    private boolean visible = true;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path+".Power") 
                && yml.getFileConfiguration().isInt(path+".Power")) {
            this.power = yml.getInt(path+".Power");
        }
        if (yml.getFileConfiguration().contains(path+".SetFire") 
                && yml.getFileConfiguration().isBoolean(path+".SetFire")) {
            this.setFire = yml.getBoolean(path+".SetFire");
        }
        if (yml.getFileConfiguration().contains(path+".Radius") 
                && yml.getFileConfiguration().isInt(path+".Radius")) {
            this.radius = yml.getInt(path+".Radius");
        }
        if (yml.getFileConfiguration().contains(path+".Visible") 
                && yml.getFileConfiguration().isBoolean(path+".Visible")) {
            this.visible = yml.getBoolean(path+".Visible");
        }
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
        List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(), this.visible, this.radius);
        // With visible set and no air next to the player, the list is empty and nothing explodes.
        if (blocks.size() <= 0) {
            return;
        }
        // The blast centre is one uniformly chosen candidate, so repeated triggers land at varying
        // spots within radius.
        Block block = blocks.get(new Random().nextInt(blocks.size()));
        // createExplosion receives power and setFire as read, with no bounds checks here.
        player.getWorld().createExplosion(block.getLocation(), this.power, this.setFire);
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.EXPLOSION;
    }

}
