/*
 * Sends a configured text to every player on the server when its rules match. readAction loads the
 * Message string and the rule list from the YAML section at path. takeAction then broadcasts
 * through the player's server, so the triggering player only supplies the server reference.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Broadcast implements Action {

    /**
     * Keeps its default when Message is absent or not a string.
     */
    private String message = "";
    private List<Rule> rules = new ArrayList<Rule>();

    @Override
    public void readAction(YMLIO yml, String path) {
        if (yml.getFileConfiguration().contains(path+".Message") 
                && yml.getFileConfiguration().isString(path+".Message")) {
            this.message = yml.getString(path+".Message");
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
        player.getServer().broadcastMessage(this.message);
    }

    @Override
    public List<Rule> getRules() {
        return this.rules;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.BROADCAST;
    }

}
