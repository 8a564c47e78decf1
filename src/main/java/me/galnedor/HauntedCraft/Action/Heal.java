/*
 * Restores health to the player when its rules match, with Amount read from the YAML section at
 * path and defaulting to 1.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Heal implements Action {

    /**
     * Added to current health on each trigger; the default 1 is kept if Amount is absent or not an
     * int.
     */
    private int amount = 1;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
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
        // The sum is held at the player's maximum health, past which setHealth throws.
        player.setHealth(Math.min(player.getHealth()+this.amount, player.getMaxHealth()));
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.HEAL;
    }

}
