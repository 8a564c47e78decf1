/*
 * Gives the player either items or experience levels when its rules match. readAction turns the ID
 * key into a material id, or into -1 when it is the word exp in any case. takeAction uses the sign
 * of id to choose between adding levels and adding an item stack, and does nothing while id is 0.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Give implements Action {

    /**
     * Encodes the reward: 0 none, -1 experience levels, positive a material id.
     */
    private int id = 0;
    private int amount = 1;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path+".ID")) {
            if (yml.getFileConfiguration().isInt(path+".ID")) {
                this.id = yml.getInt(path+".ID");
            }
            if (yml.getFileConfiguration().isString(path+".ID")) {
                // The exp check comes first, so that word is never looked up as a Material name.
                if (yml.getString(path+".ID").equalsIgnoreCase("exp")) {
                    this.id = -1;
                } else if (Material.getMaterial(yml.getString(path+".ID")) != null) {
                    this.id = Material.getMaterial(yml.getString(path+".ID")).getId();
                }
            }
        }
        if (yml.getFileConfiguration().contains(path+".Amount") 
                && yml.getFileConfiguration().isInt(path+".Amount")) {
            this.amount = yml.getInt(path+".Amount");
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
        if (this.id < 0) {
            // Amount counts whole levels here; with level 10 and Amount 3 the player ends at 13.
            player.setLevel(player.getLevel()+this.amount);
        } else {
            player.getInventory().addItem(new ItemStack(Material.getMaterial(this.id), this.amount));
        }
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.GIVE;
    }

}
