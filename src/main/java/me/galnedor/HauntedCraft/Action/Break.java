/*
 * Removes one block of a configured material near a player, with or without drops, when its rules
 * match. readAction fills the id, drop, visibility and radius fields and the rule list from the
 * YAML section at path. Until it reads a valid ID, id stays 0 and takeAction does nothing.
 * takeAction gathers blocks around the player's block, keeps those of the material, picks one at
 * random, then breaks it naturally or sets it to air.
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

public class Break implements Action {

    /**
     * Numeric material id of the target block; 0 means none is set, and takeAction then returns at
     * once.
     */
    private int id = 0;
    private boolean itemDrop = true;
    private boolean visible = true;
    private int radius = 5;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        // ID accepts an int or a string; the int form is stored unchanged.
        if (yml.getFileConfiguration().contains(path+".ID")) {
            if (yml.getFileConfiguration().isInt(path+".ID")) {
                this.id = yml.getInt(path+".ID");
            }
            // A string ID is treated as a Material enum name and stored as its numeric id. An
            // unknown name gives null and keeps the default.
            if (yml.getFileConfiguration().isString(path+".ID")) {
                if (Material.getMaterial(yml.getString(path+".ID")) != null) {
                    this.id = Material.getMaterial(yml.getString(path+".ID")).getId();
                }
            }
        }
        if (yml.getFileConfiguration().contains(path+".ItemDrop") 
                && yml.getFileConfiguration().isBoolean(path+".ItemDrop")) {
            this.itemDrop = yml.getBoolean(path+".ItemDrop");
        }
        if (yml.getFileConfiguration().contains(path+".Radius") 
                && yml.getFileConfiguration().isInt(path+".Radius")) {
            this.radius = yml.getInt(path+".Radius");
        }
        if (yml.getFileConfiguration().contains(path+".Visible") 
                && yml.getFileConfiguration().isBoolean(path+".Visible")) {
            this.visible = yml.getBoolean(path+".Visible");
        }
        // The rule list is replaced by whatever Rule.getRules returns for this path, not merged
        // with earlier rules.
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
        // Candidates are collected around the block the player stands in, then narrowed to the
        // material found by Material.getMaterial on the stored id.
        List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(), false, this.radius);
        blocks = Util.filterBlocks(blocks, Material.getMaterial(this.id));
        if (blocks.size()<= 0) {
            return;
        }
        // The first pick is uniform over the candidates; later picks may repeat a block already
        // tried.
        Block block = blocks.get(new Random().nextInt(blocks.size()));
        // runout caps the re-picks at the candidate count. With 3 candidates that never pass
        // isAirConnected, the loop re-picks 3 times as runout falls 3, 2, 1, 0, and the fourth
        // check breaks, so the last pick is used anyway.
        int runout = blocks.size();
        while (!Util.isAirConnected(block)) {
            if (runout <= 0) {
                break;
            }
            // With visible off the loop exits on its first pass, so the first random block is
            // taken whether or not isAirConnected accepts it.
            if (!this.visible) {
                break;
            }
            block = blocks.get(new Random().nextInt(blocks.size()));
            runout--;
        }
        // breakNaturally leaves the block's drops, while setting it to AIR removes it with nothing
        // dropped.
        if (!this.itemDrop) {
            block.setType(Material.AIR);
        } else {
            block.breakNaturally();
        }
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.BREAK;
    }

}
