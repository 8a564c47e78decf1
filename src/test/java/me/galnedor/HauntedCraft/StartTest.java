/*
 * Enables the plug-in on data files written or left missing, then checks what it writes back, its
 * debug files, the haunt timing and the log on disable. The last test calls Util's two time
 * converters directly, reading a text with units into milliseconds and writing milliseconds back
 * as units.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * Jobs 1 to 3: enable, debug mode and disable, and the files they read.
 */
public class StartTest extends HauntTest {
	@Test
	public void firstEnableWritesConfigWithDefaults() throws Exception {
		// No config.yml exists, so enable writes one holding every default.
		enable();
		String config = read("config.yml");
		for (String line : new String[] { "UpdatePeriod: 100", "SessionDuration: 1h", "PlayerPerSession: 5",
				"MultiTrick: true", "RunOnEnable: true", "- notch", "- ThisWorld_nether" })
			assertTrue(config.contains(line), line);
	}

	@Test
	public void editedConfigIsReadAndTheHauntRunsEveryUpdatePeriod() throws Exception {
		write("config.yml", "HauntedCraft: {UpdatePeriod: 3, SessionDuration: 2h}");
		tricks("Burn: {}");
		enable();
		// The first tick draws, and the haunt comes three ticks later, on the fourth.
		ticks(3);
		assertEquals(0, steve.fireTicks);
		ticks(1);
		assertEquals(100, steve.fireTicks);
		// The value read from the file is written back as it was.
		assertTrue(read("config.yml").contains("SessionDuration: 2h"));
	}

	@Test
	public void debugYmlTurnsOnDebugModeWithItsLocks() throws Exception {
		write("debug.yml", "HauntedCraft: {TimeLock: true}");
		enable();
		// Debug mode writes enums.html, which lists names such as REDSTONE_LAMP_ON.
		assertTrue(read("enums.html").contains("REDSTONE_LAMP_ON"));
		// Each debug command toggles its lock: the file had locked time but not weather.
		assertEquals("Time is unlocked.", console("hauntedcraft debug time"));
		assertEquals("Weather is locked.", console("hauntedcraft debug weather"));
	}

	@Test
	public void disableIsLogged() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger.getLogger("Minecraft").addHandler(handler);
		enable();
		server.disable();
		// The handler is removed before the assert, so a failure cannot leave it on the shared
		// logger.
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertEquals("[HauntedCraft] v1.0 successfully disabled.", logged.get(logged.size() - 1));
	}

	@Test
	public void badFilesKeepTheDefaultsAndTheTricks() throws Exception {
		// A value of the wrong type and a broken tricks.yml must not stop enable.
		write("config.yml", "HauntedCraft: {UpdatePeriod: 1, PlayerPerSession: many}");
		write("tricks.yml", "Action: [");
		enable();
		// The bad PlayerPerSession is replaced by its default 5 in the saved file.
		assertTrue(read("config.yml").contains("PlayerPerSession: 5"));
		tricks("Burn: {}");
		console("hauntedcraft reload");
		write("tricks.yml", "Action: {}");
		// An empty Action map on reload keeps the Burn read by the reload before it.
		console("hauntedcraft reload");
		ticks(2);
		assertEquals(100, steve.fireTicks);
	}

	@Test
	public void timesAreReadAndWrittenInUnits() {
		// 1 hour plus 30 minutes, the capital M read as minutes, is 5400000 ms.
		assertEquals(5400000L, Util.parseTime("1h30M"));
		// A unit letter with no number before it adds nothing: 2hh is 2 hours and h5s is 5
		// seconds.
		assertEquals(7200000L, Util.parseTime("2hh"));
		assertEquals(5000L, Util.parseTime("h5s"));
		// A number with no unit counts for nothing.
		assertEquals(0L, Util.parseTime("90"));
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit.
		assertEquals("1d1h1m1s", Util.parseTime(90061000L));
		// Units that come to zero are left out.
		assertEquals("1h", Util.parseTime(3600000L));
		// A negative time is written as 0s.
		assertEquals("0s", Util.parseTime(-5L));
	}
}
