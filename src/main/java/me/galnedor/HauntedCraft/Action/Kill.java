/*
 * Kills a player whatever their game mode. readAction only loads rules, since the action takes no
 * other settings, and takeAction deals more damage than the player's current health.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Kill implements Action {
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		// The mode is switched to survival for the hit so a creative player also takes the damage,
		// then restored.
		GameMode old = player.getGameMode();
		player.setGameMode(GameMode.SURVIVAL);
		// Damage of health plus 10, e.g. 30 at 20 health, is more than the player has left.
		player.damage(player.getHealth() + 10);
		player.setGameMode(old);
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.KILL;
	}
}
