package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class StartTest extends HauntTest {
	@Test
	public void firstEnableWritesConfigWithDefaults() throws Exception {
		enable();
		String config = read("config.yml");
		for (String line : new String[] { "UpdatePeriod: 100", "SessionDuration: 1h", "PlayerPerSession: 5",
				"MultiTrick: true", "RunOnEnable: true", "- notch", "- ThisWorld_nether" })
			assertTrue(config.contains(line), line);
		assertEquals(100L, plugin.delay);
	}
}
