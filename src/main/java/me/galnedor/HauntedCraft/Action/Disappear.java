/*
 * Turns one nearby block of a configured material into air, without drops, when its rules match.
 * readAction fills id, radius, visibility and the rule list from the YAML section at path. id
 * stays 0 until a valid ID is read, and takeAction then does nothing. takeAction gathers blocks
 * around the player's block, keeps those of the material and picks one at random, re-picking while
 * Util.isAirConnected rejects it if visible is set.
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

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Disappear implements Action {

    private int id = 0;
    private int radius = 5;
    /**
     * When false, the first random pick is used without the isAirConnected retry.
     */
    private boolean visible = true;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path+".ID")) {
            if (yml.getFileConfiguration().isInt(path+".ID")) {
                this.id = yml.getInt(path+".ID");
            }
            // A string ID is taken as a Material name. An unknown name gives null and is skipped.
            if (yml.getFileConfiguration().isString(path+".ID")) {
                if (Material.getMaterial(yml.getString(path+".ID")) != null) {
                    this.id = Material.getMaterial(yml.getString(path+".ID")).getId();
                }
            }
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
        if (this.id == 0) {
            return;
        }
        List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(), false, this.radius);
        blocks = Util.filterBlocks(blocks, Material.getMaterial(this.id));
        if (blocks.size()<= 0) {
            return;
        }
        Block block = blocks.get(new Random().nextInt(blocks.size()));
        // Re-picks are capped at the candidate count, and if all fail the last pick is still
        // cleared. With 2 candidates that never pass, two re-picks happen before the loop breaks.
        int runout = blocks.size();
        while (!Util.isAirConnected(block)) {
            if (runout <= 0) {
                break;
            }
            if (!this.visible) {
                break;
            }
            block = blocks.get(new Random().nextInt(blocks.size()));
            runout--;
        }
        // Setting the type to AIR removes the block with no item drops.
        block.setType(Material.AIR);
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.DISAPPEAR;
    }

}
