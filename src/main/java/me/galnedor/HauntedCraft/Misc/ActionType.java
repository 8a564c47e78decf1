/*
 * Lists the kinds of action, each paired with the display name that getName returns.
 */
package me.galnedor.HauntedCraft.Misc;

public enum ActionType {
	BREAK("Break"), BROADCAST("Broadcast"), BURN("Burn"), DISAPPEAR("Disappear"), DISPOSAL(
			"Disposal"), DROP("Drop"), EXPLOSION("Explosion"), FEED("Feed"), GIVE(
			"Give"), HEAL("Heal"), HUNGER("Hunger"), HURT("Hurt"), KILL("Kill"), PLACE(
			"Place"), PLAY("Play"), POTION("Potion"), REPLACE("Replace"), SAY(
			"Say"), SHUFFLE("Shuffle"), SMITE("Smite"), SPAWN("Spawn"), TAKE(
			"Take"), THROW("Throw"), TRIGGER_REDSTONE("TriggerRS");
	/**
	 * This holds the display name given to the constructor, which can differ from the constant's
	 * spelling: TRIGGER_REDSTONE carries "TriggerRS".
	 */
	String name = "";

	ActionType(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
