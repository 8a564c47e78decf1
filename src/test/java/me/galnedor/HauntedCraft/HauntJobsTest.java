/*
 * Runs the haunt tick by tick with UpdatePeriod 1 and checks the victim list, Steve's state, or
 * the world's clock and weather.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandInWorld;

/**
 * Jobs 4 to 6: the session draw, the tricks taken and the debug locks.
 */
public class HauntJobsTest extends HauntTest {
	@Test
	public void drawLeavesOutExcludedPlayersAndWorldsAndRenewsEachSession() throws Exception {
		// SessionDuration 0s ends each session at once, so every tick draws anew.
		config("SessionDuration: 0s", "ExcludePlayers: [Alex]", "ExcludeWorlds: [nether]");
		// Bob is in an excluded world and Alex is excluded by name, so the first draw takes only
		// Steve.
		server.join("Bob", "nether", true);
		enable("Alex");
		ticks(1);
		assertEquals("Total 1 player is being haunted:\nSteve", console("hauntedcraft victim"));
		// Dave joins after the first draw and is taken by the next one, which shows the draw is
		// renewed.
		server.join("Dave", "world", true);
		ticks(1);
		assertEquals("Total 2 players are being haunted:\nSteve, Dave", console("hauntedcraft victim"));
	}

	@Test
	public void withoutMultiTrickOneTrickIsTaken() throws Exception {
		config("MultiTrick: false");
		tricks("Burn: {}", "Feed: {}");
		enable();
		ticks(2);
		// Exclusive or: exactly one of the two tricks may take effect.
		assertTrue(steve.fireTicks > 0 ^ steve.getFoodLevel() > 20);
	}

	@Test
	public void debugLocksResetTimeAndClearWeather() throws Exception {
		write("debug.yml", "HauntedCraft: {TimeLock: true, WeatherLock: true}");
		enable();
		StandInWorld world = server.world("world");
		// Time and weather change after enable, so the single tick must undo them.
		world.setTime(12000);
		world.setStorm(true);
		world.setThundering(true);
		ticks(1);
		assertEquals(0, world.getTime());
		assertFalse(world.hasStorm() || world.isThundering());
		// The messages go to Steve, an operator, in this order: storm, thunder, then time.
		assertEquals("[Disable storm on world \"world\", Disable thunder on world \"world\", Set time on world \"world\"]",
				steve.messages.toString());
	}
}
