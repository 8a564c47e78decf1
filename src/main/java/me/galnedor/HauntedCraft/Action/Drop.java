/*
 * Spawns a stack of a configured item near the player when its rules match. readAction fills id,
 * amount, fromHead, radius and the rule list from the YAML section at path, and with id left at
 * its default of 0 takeAction does nothing. With fromHead set, the stack drops straight above the
 * player's location. Otherwise it drops at a random block taken from Util.getAllBlocks around the
 * player's block.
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
import org.bukkit.inventory.ItemStack;

public class Drop implements Action {

    private int id = 0;
    private int amount = 1;
    /**
     * Selects the drop point above the player instead of a random nearby block.
     */
    private boolean fromHead = false;
    /**
     * Used two ways: as the height offset when fromHead is set, and as the search radius
     * otherwise.
     */
    private int radius = 5;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        // ID may be an int or a Material name; an int is stored as is.
        if (yml.getFileConfiguration().contains(path+".ID")) {
            if (yml.getFileConfiguration().isInt(path+".ID")) {
                this.id = yml.getInt(path+".ID");
            }
            // A string ID is read as a Material name. An unknown name gives null and is skipped.
            if (yml.getFileConfiguration().isString(path+".ID")) {
                if (Material.getMaterial(yml.getString(path+".ID")) != null) {
                    this.id = Material.getMaterial(yml.getString(path+".ID")).getId();
                }
            }
        }
        if (yml.getFileConfiguration().contains(path+".Amount") 
                && yml.getFileConfiguration().isInt(path+".Amount")) {
            this.amount = yml.getInt(path+".Amount");
        }
        if (yml.getFileConfiguration().contains(path+".FromHead") 
                && yml.getFileConfiguration().isBoolean(path+".FromHead")) {
            this.fromHead = yml.getBoolean(path+".FromHead");
        }
        if (yml.getFileConfiguration().contains(path+".Radius") 
                && yml.getFileConfiguration().isInt(path+".Radius")) {
            this.radius = yml.getInt(path+".Radius");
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
        if (this.fromHead) {
            // radius is added to y only: with radius 5 and the player at y 64, the stack drops
            // from y 69 at the same x and z.
            player.getWorld().dropItemNaturally(player.getLocation().add(0, this.radius, 0), new ItemStack(Material.getMaterial(this.id), this.amount));
        } else {
            // Passing true to getAllBlocks picks among blocks within radius, in the mode used for
            // visible targets. With no air next to the player the list is empty and nothing drops.
            List<Block> blocks = Util.getAllBlocks(player.getLocation().getBlock(), true, this.radius);
            if (blocks.size() <= 0) {
                return;
            }
            // One candidate is chosen uniformly at random, and the stack is spawned at its
            // location.
            Block block = blocks.get(new Random().nextInt(blocks.size()));
            player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.getMaterial(this.id), this.amount));
        }
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.DROP;
    }

}
