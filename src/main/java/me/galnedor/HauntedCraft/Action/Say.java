/*
 * Broadcasts a configured message to the whole server, formatted from a template. readAction loads
 * Message, Format and the rules, and takeAction fills the template's placeholders for the given
 * player and sends the result.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.entity.Player;

public class Say implements Action {
	/**
	 * Empty by default, so an unconfigured Say broadcasts the format with %message% left blank.
	 */
	private String message = "";
	/**
	 * Template with %player% for the name, %displayplayer% for the display name and %message% for
	 * the text; e.g. a player named Ghost and the message Boo give Ghost: Boo.
	 */
	private String format = "%player%: %message%";
	private List<Rule> rules = new ArrayList<Rule>();

	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".Message")
				&& yml.getFileConfiguration().isString(path + ".Message"))
			message = yml.getString(path + ".Message");
		if (yml.getFileConfiguration().contains(path + ".Format")
				&& yml.getFileConfiguration().isString(path + ".Format"))
			format = yml.getString(path + ".Format");
		rules = Rule.getRules(yml, path);
	}

	public void writeAction(YMLIO yml, String path) {
	}

	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	public void takeAction(Player player) {
		// The placeholders are replaced literally, so a $ or backslash in a name or message is
		// copied.
		player.getServer().broadcastMessage(
				format.replace("%player%", player.getName())
						.replace("%displayplayer%", player.getDisplayName())
						.replace("%message%", message));
	}

	public List<Rule> getRules() {
		return rules;
	}

	public ActionType getActionType() {
		return ActionType.SAY;
	}
}
