/*
 * Raises the player's food level by a configured amount when its rules match, with Amount read
 * from the YAML section at path and defaulting to 1.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Feed implements Action {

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
        // The amount is added to the current level with no clamp here, so a negative Amount lowers
        // it. With level 18 and Amount 4, the value passed is 22.
        player.setFoodLevel(player.getFoodLevel()+this.amount);
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.FEED;
    }

}
