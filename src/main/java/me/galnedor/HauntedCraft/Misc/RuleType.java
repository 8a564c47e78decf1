/*
 * Lists the kinds of rule with the names that Rule.getRules compares, ignoring case, against the
 * keys of a Rule section.
 */
package me.galnedor.HauntedCraft.Misc;

public enum RuleType {
	BIOME("Biome"), BLOCK("Block"), CHANCE("Chance"), EXP_LEVEL("EXPLevel"), GAMEMODE(
			"GameMode"), INVENTORY("Inventory"), LAYER("Layer"), LIGHT("Light"), PERIOD(
			"Period"), PLAYER("Player"), TIME("Time"), WEATHER("Weather");
	String name = "";

	RuleType(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
