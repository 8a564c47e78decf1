/*
 * Defines the contract for a configured effect on a player: it is loaded from and saved to YAML
 * under a root path, gated by a list of rules, then applied.
 */
package me.galnedor.HauntedCraft.Misc;

import java.util.List;

import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public interface Action {
	public void readAction(YMLIO yml, String rootPath);

	public void writeAction(YMLIO yml, String rootPath);

	public boolean isRulesMatched(Player player);

	public void takeAction(Player player);

	public List<Rule> getRules();

	public ActionType getActionType();
}
