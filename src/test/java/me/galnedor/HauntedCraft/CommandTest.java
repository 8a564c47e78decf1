/*
 * Each test enables the plug-in, types command lines at the console or as a player, and compares
 * the joined replies with exact strings, so any change to reply wording breaks these tests.
 * Several checks type a second name for a subcommand, such as player for victim, remaining for
 * duration and reset for restart, and expect the matching reply.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Jobs 43 to 51: the command, typed at the console or by a player.
 */
public class CommandTest extends HauntTest {
	/**
	 * The reply to a subcommand that does not exist or that the sender may not use.
	 */
	static final String USAGE = "/hauntedcraft victim | duration | start | stop | reload | action NAME [player]";

	@Test
	public void victimNamesTheHauntedPlayers() throws Exception {
		enable("Alex");
		// Before the first tick nobody is drawn yet.
		assertEquals("No player is being haunted.", console("hauntedcraft victim"));
		ticks(1);
		// One tick draws both players, listed in the order they joined.
		assertEquals("Total 2 players are being haunted:\nSteve, Alex", console("hauntedcraft player"));
		console("hauntedcraft stop");
		// A stopped haunt answers with its own text rather than an empty list.
		assertEquals("Haunt is stopped.", console("hauntedcraft victim"));
	}

	@Test
	public void durationIsTheTimeLeft() throws Exception {
		config("SessionDuration: 2m");
		enable();
		ticks(1);
		// Either form is accepted, since the time left depends on the clock when the command runs.
		assertTrue(console("hauntedcraft remaining").matches("Time left in this session: (1m59s|2m)"));
	}

	@Test
	public void restartDrawsAgain() throws Exception {
		config();
		enable();
		ticks(1);
		// Alex joins after the first draw, so only the restart and the next tick take him in.
		server.join("Alex", "world", true);
		assertEquals("Haunted restarted.", console("hauntedcraft restart"));
		ticks(1);
		assertEquals("Total 2 players are being haunted:\nSteve, Alex", console("hauntedcraft victim"));
		assertEquals("Haunted reset.", console("hauntedcraft reset"));
	}

	@Test
	public void stopTakesNoTricks() throws Exception {
		prepare("Burn: {}");
		assertEquals("Haunted stopped.", console("hauntedcraft stop"));
		ticks(3);
		// Three ticks after stop give Burn no chance to set fire.
		assertEquals(0, steve.fireTicks);
	}

	@Test
	public void reloadRereadsTheFilesAndStaysStopped() throws Exception {
		prepare("Burn: {}");
		console("hauntedcraft stop");
		// tricks.yml now holds only Feed; reload must read it and still keep the haunt stopped.
		tricks("Feed: {}");
		assertEquals("HauntedCraft reloaded.", console("hauntedcraft reload"));
		assertEquals("Haunt is stopped.", console("hauntedcraft victim"));
		console("hauntedcraft start");
		ticks(2);
		assertEquals(0, steve.fireTicks);
		// Burn is gone, and Feed with no options raised food from 20 to 21.
		assertEquals(21, steve.getFoodLevel());
	}

	@Test
	public void actionByHand() throws Exception {
		enable("Alex");
		// The console has no player of its own, so a name is required.
		assertEquals("Cannot take action to console.", console("hauntedcraft action burn"));
		assertEquals("Player \"Nobody\" not found.", console("hauntedcraft action burn Nobody"));
		assertEquals("Invalid action.", console("hauntedcraft action fly Steve"));
		// Action and player names match in any case; the reply gives the action upper-cased and
		// the player's own name.
		assertEquals("Player \"Steve\" was take action \"BURN\".", console("hauntedcraft action BURN steve"));
		assertEquals(100, steve.fireTicks);
		StandInPlayer alex = (StandInPlayer) server.getPlayer("Alex");
		// A player who names no target acts on himself: Hurt with no options takes 1, leaving Alex
		// at 19.
		run(alex, "hauntedcraft action hurt");
		assertEquals(19.0, alex.getHealth());
	}

	@Test
	public void debugSubcommands() throws Exception {
		// An empty debug.yml is enough to turn on debug mode.
		write("debug.yml", "");
		enable();
		assertEquals("Recognized!!", run(steve, "hauntedcraft debug potion poison"));
		assertEquals("Wut iz dat!?!?", run(steve, "hauntedcraft debug potion"));
		steve.inventory.addItem(new ItemStack(Material.DIRT, 1));
		// The dirt added to the first slot is the item in hand, id 3.
		assertEquals("InHand: 3", run(steve, "hauntedcraft debug id"));
		// Weather was unlocked here, so toggling reports it locked.
		assertEquals("Weather is locked.", run(steve, "hauntedcraft debug weather"));
		String around = run(steve, "hauntedcraft debug around");
		assertEquals(Material.GLASS, steve.getLocation().getBlock().getType());
		assertTrue(around.startsWith("Total Blocks: "));
	}

	@Test
	public void debugSubcommandsNeedDebugMode() throws Exception {
		enable();
		// Without debug.yml, debug and test are unknown subcommands and give the usage.
		assertEquals(USAGE, console("hauntedcraft debug time"));
		assertEquals(USAGE, run(steve, "hauntedcraft test chance"));
	}

	@Test
	public void testAnswersEachFreshRule() throws Exception {
		write("debug.yml", "");
		enable();
		String answers = "";
		for (String rule : new String[] { "biome", "block", "chance", "explevel", "gamemode", "inventory", "layer",
				"light", "period", "player", "time", "weather" })
			answers += run(steve, "hauntedcraft test " + rule) + " ";
		// Each rule is asked of Steve as he stands after enable; only EXPLevel and Player answer
		// false.
		assertEquals("Biome: true Block: true Chance: true EXPLevel: false GameMode: true Inventory: true "
				+ "Layer: true Light: true Period: true Player: false Time: true Weather: true ", answers);
	}

	@Test
	public void withoutPermissionOnlyTheUsage() throws Exception {
		// Bob joins as no operator but holds the command permission; Carl has neither.
		StandInPlayer bob = server.join("Bob", "world", false);
		bob.permissions.add("HauntedCraft.Commands");
		StandInPlayer carl = server.join("Carl", "world", false);
		enable();
		assertEquals(USAGE, run(carl, "hauntedcraft stop"));
		// Carl's stop did nothing: the haunt still runs.
		assertEquals("No player is being haunted.", console("hauntedcraft victim"));
		assertEquals("Haunted stopped.", run(bob, "hauntedcraft stop"));
	}

	@Test
	public void vaultIsAskedInsteadOfTheSender() throws Exception {
		final StandInPlayer alex = server.join("Alex", "world", false);
		StandInPlayer bob = server.join("Bob", "world", false);
		bob.permissions.add("HauntedCraft.Commands");
		// With a plug-in named Vault and a Permission service registered, permission checks go to
		// that service.
		server.plugins.put("Vault", new Plugin() {
		});
		server.services.put(Permission.class, new Permission() {
			public String getName() {
				return "Test";
			}

			public boolean has(CommandSender sender, String permission) {
				// Only Alex passes, and only for the command permission.
				return sender == alex && permission.equals("HauntedCraft.Commands");
			}
		});
		enable();
		// Bob's own permission is ignored once the service answers.
		assertEquals(USAGE, run(bob, "hauntedcraft stop"));
		assertEquals("Haunted stopped.", run(alex, "hauntedcraft stop"));
	}
}
