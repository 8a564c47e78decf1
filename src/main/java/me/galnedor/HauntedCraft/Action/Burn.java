/*
 * Sets the player on fire for a configured time when its rules match. readAction takes Duration
 * from the YAML section at path, falling back to 100, and loads the rule list. takeAction passes
 * the duration straight to setFireTicks, so it counts server ticks and replaces any burn time the
 * player already had.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Burn implements Action {

    private int duration = 100;
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path+".Duration") 
                && yml.getFileConfiguration().isInt(path+".Duration")) {
            this.duration = yml.getInt(path+".Duration");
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
        player.setFireTicks(this.duration);
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.BURN;
    }

}
