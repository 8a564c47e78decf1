/*
 * burn writes a Burn trick guarded by one rule; burnt runs the draw tick and the haunt tick and
 * reports whether Steve caught fire.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * Jobs 32 to 41: each rule, under a Burn trick, letting it be taken on Steve at (0.5, 64, 0.5)
 * in the plains at noon; then each rule refusing him. Biome, and EXPLevel and Layer refusing,
 * are in MendsTest.
 */
public class RulesTest extends HauntTest {
	void burn(String rule) throws Exception {
		prepare("Burn: {Rule: {" + rule + "}}");
	}

	boolean burnt() {
		ticks(2);
		return steve.fireTicks > 0;
	}

	@Test
	public void blockNotFound() throws Exception {
		// Has false asks that no block with id 20 lie within 3 of Steve; none is there.
		burn("Block: {Has: false, ID: '20', Radius: 3}");
		assertTrue(burnt());
	}

	@Test
	public void chanceInOverridesOutOf() throws Exception {
		// In 1 replaces OutOf, making the chance 1 in 1.
		burn("Chance: {Chance: 1, OutOf: 1000000, In: 1}");
		assertTrue(burnt());
	}

	@Test
	public void expLevel() throws Exception {
		burn("EXPLevel: {From: 2, To: 4}");
		// Level 4 is the upper bound and is included.
		steve.setLevel(4);
		assertTrue(burnt());
	}

	@Test
	public void gameMode() throws Exception {
		burn("GameMode: {Survival: false, Creative: true}");
		steve.setGameMode(GameMode.CREATIVE);
		assertTrue(burnt());
	}

	@Test
	public void inventory() throws Exception {
		burn("Inventory: {Has: true, ID: stone, Amount: 70}");
		// Two stacks, 64 and 6, add up to the 70 asked for.
		steve.inventory.addItem(new ItemStack(Material.STONE, 64), new ItemStack(Material.STONE, 6));
		assertTrue(burnt());
	}

	@Test
	public void layer() throws Exception {
		// Steve's y of 64 is the upper bound and is included.
		burn("Layer: {From: 60, To: 64}");
		assertTrue(burnt());
	}

	@Test
	public void light() throws Exception {
		// At noon the light is 15, which is both bounds.
		burn("Light: {From: 15, To: 15}");
		assertTrue(burnt());
	}

	@Test
	public void periodOncePerPeriod() throws Exception {
		burn("Period: {Period: 1h}");
		assertTrue(burnt());
		// Fire is cleared so the next tick can show that no second Burn comes within the hour.
		steve.fireTicks = 0;
		ticks(1);
		assertEquals(0, steve.fireTicks);
	}

	@Test
	public void player() throws Exception {
		burn("Player: {Sprint: false, Sneak: true}");
		steve.sneaking = true;
		assertTrue(burnt());
	}

	@Test
	public void timeWindows() throws Exception {
		burn("Time: {Sunrise: false, Day: false, Night: false}");
		// 13000 lies outside all three windows turned off, so Burn is taken; 20000 lies in one of
		// them.
		server.world("world").setTime(13000);
		assertTrue(burnt());
		steve.fireTicks = 0;
		server.world("world").setTime(20000);
		ticks(1);
		assertEquals(0, steve.fireTicks);
	}

	@Test
	public void eachRuleRefuses() throws Exception {
		// Each trick carries a rule Steve fails as he stands at noon in fine weather.
		prepare("Burn: {Rule: {Block: {ID: GLASS, Radius: 2}}}", "Feed: {Rule: {Chance: {Chance: 0, OutOf: 5}}}",
				"Hunger: {Rule: {GameMode: {Survival: false}}}", "Hurt: {Rule: {Inventory: {ID: 1}}}",
				"Heal: {Rule: {Light: {To: 14}}}", "Give: {ID: STONE, Rule: {Player: {Fly: true}}}",
				"Say: {Rule: {Time: {Day: false}}}", "Kill: {Rule: {Weather: {Sun: false}}}");
		int printed = server.lines.size();
		ticks(2);
		// Only the count of printed lines is compared: the two ticks may add none.
		assertEquals(printed, server.lines.size());
	}
}
