/*
 * Each test runs a whole case: tricks written, plug-in enabled, one tick to draw and one to haunt.
 * Many also check that a later trick is still taken after one is refused or can do nothing, so a
 * single trick must not end the haunt.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/**
 * Faults that stopped haunting jobs, each through HauntedCraft as the server enables it.
 */
public class MendsTest extends HauntTest {
	@Test
	public void biomeLevelAndLayerRulesAreBuilt() throws Exception {
		// Steve at y 64, level 0 and in the plains fails each rule: Layer from 70, EXPLevel from 5
		// and Plains false.
		haunt("Burn: {Rule: {Layer: {From: 70}}}", "Feed: {Rule: {EXPLevel: {From: 5}}}",
				"Hunger: {Rule: {Biome: {Plains: false}}}");
		assertEquals(0, steve.fireTicks);
		assertEquals(20, steve.getFoodLevel());
	}

	@Test
	public void onlyTheDrawnPlayersAreHaunted() throws Exception {
		config("PlayerPerSession: 1");
		tricks("Burn: {}");
		// Three players and one draw; the single player who caught fire must be the one listed.
		enable("Alex", "Herobrine");
		ticks(2);
		String burnt = "";
		for (Player player : server.getOnlinePlayers())
			if (((standin.StandInPlayer) player).fireTicks > 0)
				burnt += player.getName();
		assertEquals("Total 1 player is being haunted:\n" + burnt, console("hauntedcraft victim"));
	}

	@Test
	public void startRunsAHauntThatWasOffOnEnable() throws Exception {
		// RunOnEnable false keeps the ticks from haunting until start.
		config("RunOnEnable: false");
		tricks("Burn: {}");
		enable();
		ticks(2);
		assertEquals(0, steve.fireTicks);
		assertEquals("Haunted started.", console("hauntedcraft start"));
		ticks(2);
		assertEquals(100, steve.fireTicks);
	}

	@Test
	public void actionAndRuleKeysAreReadAsWritten() throws Exception {
		// Lower-case action and rule names read as the capitalised ones; Chance 0 refuses.
		haunt("break: {ID: GRASS, Radius: 1}", "burn: {Rule: {chance: {Chance: 0}}}");
		assertTrue(server.lines.toString().contains("set to AIR"));
		assertEquals(0, steve.fireTicks);
	}

	@Test
	public void unknownNamesAndIdsKeepTheDefaults() throws Exception {
		// Names and ids that match nothing keep the defaults: no block changes, the potion is
		// poison and MobID 999 gives a zombie, while SPAWN, as a second trick, reads skeleton as a
		// name.
		haunt("Break: {ID: STON}", "Give: {ID: dirt}", "Place: {ID: glas}", "Replace: {ID: ston, NewID: glas}",
				"Take: {ID: Stone}", "Potion: {ID: 99}", "Spawn: {MobID: 999}", "SPAWN: {MobID: skeleton}");
		assertFalse(server.lines.toString().contains("set to"));
		assertEquals(PotionEffectType.POISON, steve.effects.keySet().iterator().next());
		assertEquals("ZOMBIE", server.world("world").entities.get(0).kind);
		assertEquals("SKELETON", server.world("world").entities.get(1).kind);
	}

	@Test
	public void noAirNextToThePlayerTakesNothingAndTheHauntGoesOn() throws Exception {
		prepare("Play: {Radius: 0}", "Drop: {ID: STONE}", "Explosion: {}", "Place: {ID: DIRT}", "Burn: {}");
		// Glass fills the block above Steve's feet block and the four beside it, leaving no air
		// next to him.
		for (int[] at : new int[][] { { 0, 65, 0 }, { 1, 64, 0 }, { -1, 64, 0 }, { 0, 64, 1 }, { 0, 64, -1 } })
			server.world("world").getBlockAt(at[0], at[1], at[2]).setType(Material.GLASS);
		ticks(2);
		// (?s) lets . cross the line breaks; none of the four tricks that need air may print
		// anything.
		assertFalse(server.lines.toString().matches("(?s).*(played|dropped|explosion|DIRT).*"));
		// Burn comes last and must still run.
		assertEquals(100, steve.fireTicks);
	}

	@Test
	public void blockRuleBoundsAreInclusive() throws Exception {
		// The glass at (1, 65, 1) is one step off on each axis from Steve's feet block (0, 64, 0),
		// so Radius 1 finds it only if the bound counts; Radius 0 checks his own block, which is
		// air.
		prepare("Burn: {Rule: {Block: {ID: AIR, Radius: 0}}}", "Feed: {Rule: {Block: {ID: GLASS, Radius: 1}}}");
		server.world("world").getBlockAt(1, 65, 1).setType(Material.GLASS);
		ticks(2);
		assertEquals(100, steve.fireTicks);
		assertEquals(21, steve.getFoodLevel());
	}

	@Test
	public void eachPeriodRuleHasItsOwnTimer() throws Exception {
		// Both periods start fresh, so each trick is taken on the first haunt.
		haunt("Burn: {Rule: {Period: {Period: 10s}}}", "Feed: {Rule: {Period: {Period: 1m}}}");
		assertEquals(100, steve.fireTicks);
		assertEquals(21, steve.getFoodLevel());
	}

	@Test
	public void weatherRuleAnswersWithTheCurrentWeather() throws Exception {
		prepare("Burn: {Rule: {Weather: {Sun: true, Rain: false, Storm: false}}}",
				"Feed: {Rule: {Weather: {Storm: false, Rain: true}}}");
		// setStorm alone is rain: Burn, wanting only sun, is refused, and Feed, wanting rain, is
		// taken.
		server.world("world").setStorm(true);
		ticks(2);
		assertEquals(0, steve.fireTicks);
		assertEquals(21, steve.getFoodLevel());
		// Thunder makes it a storm, which Feed refuses, so food stays at 21.
		server.world("world").setThundering(true);
		ticks(1);
		assertEquals(0, steve.fireTicks);
		assertEquals(21, steve.getFoodLevel());
	}

	@Test
	public void sayCopiesDollarSigns() throws Exception {
		haunt("Say: {Message: 'Pay me $5'}");
		// The dollar sign and digit come through as written, in the default "Steve: message" form.
		assertEquals("Steve: Pay me $5", steve.messages.get(0));
	}

	@Test
	public void takeRemovesAmountFromALargerStack() throws Exception {
		prepare("Take: {ID: STONE, Amount: 1}");
		steve.inventory.addItem(new ItemStack(Material.STONE, 64));
		ticks(2);
		// Taking one from the 64 in the first slot leaves 63.
		assertEquals(63, steve.inventory.getContents()[0].getAmount());
	}

	@Test
	public void consoleDebugCommandsNeedNoPlayer() throws Exception {
		write("debug.yml", "HauntedCraft: {TimeLock: false}");
		enable();
		// TimeLock false toggles to locked, and no player is needed.
		assertEquals("Time is locked.", console("hauntedcraft debug time"));
		assertTrue(console("hauntedcraft nothing").startsWith("/hauntedcraft victim"));
		// Both an unknown subcommand and around typed at the console give the usage.
		assertTrue(console("hauntedcraft debug around").startsWith("/hauntedcraft victim"));
	}

	@Test
	public void keysOfOneTypeInTwoCasesReadTheirOwnRules() throws Exception {
		// Both keys name Say, but each keeps its own rule: the first one's Layer rule refuses at y
		// 64.
		haunt("Say: {Message: high, Rule: {Layer: {From: 70}}}", "SAY: {Message: low}");
		assertEquals("[Steve: low]", steve.messages.toString());
	}

	@Test
	public void healStopsAtTheMaximumAndTheHauntGoesOn() throws Exception {
		haunt("Heal: {Amount: 4}", "Burn: {}");
		// At full health 20 the heal adds nothing, and the Burn after it still runs.
		assertEquals(20.0, steve.getHealth());
		assertEquals(100, steve.fireTicks);
	}
}
