/*
 * Each test writes one or two tricks, enables the plug-in and runs two ticks, the first drawing
 * Steve and the second haunting him, then reads the outcome off Steve, the world's entity list or
 * the lines the server printed. Block changes show only as printed "set to" lines. So line() both
 * finds such a line and asserts it was printed exactly once, and that is how a test proves only
 * one block changed.
 */
package me.galnedor.HauntedCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInEntity;

/**
 * Jobs 7 to 30: each action as tricks.yml sets it, taken on Steve at (0.5, 64, 0.5).
 */
public class ActionsTest extends HauntTest {
	/**
	 * Counts every printed line that holds the text anywhere, so a short text also counts longer
	 * lines that include it.
	 */
	int printed(String text) {
		int count = 0;
		for (String line : server.lines)
			if (line.contains(text))
				count++;
		return count;
	}

	/**
	 * The one line printed with this text.
	 */
	String line(String text) {
		// Fails unless exactly one printed line holds the text; callers that drop the result use
		// this as an exactly-once check.
		assertEquals(1, printed(text));
		for (String line : server.lines)
			if (line.contains(text))
				return line;
		return null;
	}

	StandInEntity spawned() {
		// The first entity added to "world"; tests call this after a single spawn, drop or strike.
		return server.world("world").entities.get(0);
	}

	@Test
	public void breakTakesOneBlockOfTheType() throws Exception {
		// Steve's feet block is at y 64, so the grass under him shows as y 63 in the printed line;
		// ItemDrop false must leave no item entity.
		haunt("Break: {ID: GRASS, ItemDrop: false, Radius: 1, Visible: true}");
		assertTrue(line("set to AIR").contains(", 63.0, "));
		assertTrue(server.world("world").entities.isEmpty());
	}

	@Test
	public void broadcastTellsEveryone() throws Exception {
		haunt("Broadcast: {Message: Boo}");
		assertEquals("[Boo]", steve.messages.toString());
	}

	@Test
	public void burnSetsFire() throws Exception {
		haunt("Burn: {Duration: 40}");
		assertEquals(40, steve.fireTicks);
	}

	@Test
	public void disappearRemovesOneBlockWithoutDrop() throws Exception {
		haunt("Disappear: {ID: DIRT, Radius: 3, Visible: false}");
		// Only the exactly-once check is made; Visible false must still leave no drop.
		line("set to AIR");
		assertTrue(server.world("world").entities.isEmpty());
	}

	@Test
	public void disposalDropsTheWholeInventory() throws Exception {
		prepare("Disposal: {}");
		// 70 stone do not fit one 64-stack, so they take two slots (64 + 6); with the dirt that is
		// three stacks, dropped as three entities.
		steve.inventory.addItem(new ItemStack(Material.STONE, 70), new ItemStack(Material.DIRT, 5));
		ticks(2);
		assertEquals(3, server.world("world").entities.size());
		// Ids 1 and 3 are stone and dirt, as "InHand: 3" for dirt in CommandTest also shows;
		// neither may be left.
		assertTrue(!steve.inventory.contains(1, 1) && !steve.inventory.contains(3, 1));
	}

	@Test
	public void dropFromHead() throws Exception {
		haunt("Drop: {ID: STONE, Amount: 3, FromHead: true, Radius: 2}");
		// FromHead puts the drop at y 66, two above Steve's feet at 64.
		assertEquals(66.0, spawned().location.getY());
		assertEquals(3, spawned().item.getAmount());
	}

	@Test
	public void explosionNearby() throws Exception {
		haunt("Explosion: {Power: 2, SetFire: false, Radius: 1}");
		// Only the printed text is checked: power 2 reaches the world as 2.0.
		line("explosion of power 2.0 at world");
	}

	@Test
	public void feedAddsFood() throws Exception {
		haunt("Feed: {Amount: 3}");
		// Steve starts at food 20, so Amount 3 gives 23.
		assertEquals(23, steve.getFoodLevel());
	}

	@Test
	public void giveItemsOrLevels() throws Exception {
		// The lower-case key reads as a second Give trick; ID exp gives levels instead of an item,
		// 2 from level 0.
		haunt("Give: {ID: STONE, Amount: 5}", "give: {ID: exp, Amount: 2}");
		assertTrue(steve.inventory.contains(1, 5));
		assertEquals(2, steve.getLevel());
	}

	@Test
	public void healAddsHealth() throws Exception {
		prepare("Heal: {Amount: 4}");
		// Health is lowered first so the heal is not capped at the maximum: 10 + 4 = 14.
		steve.setHealth(10);
		ticks(2);
		assertEquals(14.0, steve.getHealth());
	}

	@Test
	public void hungerTakesFood() throws Exception {
		haunt("Hunger: {Amount: 4}");
		// 20 - 4 = 16.
		assertEquals(16, steve.getFoodLevel());
	}

	@Test
	public void hurtDamages() throws Exception {
		haunt("Hurt: {Amount: 5}");
		// 20 - 5 = 15.0.
		assertEquals(15.0, steve.getHealth());
	}

	@Test
	public void killEvenInCreative() throws Exception {
		prepare("Kill: {}");
		// The game mode is set after enable but before the ticks, so Kill meets a creative player.
		steve.setGameMode(GameMode.CREATIVE);
		ticks(2);
		assertEquals(0.0, steve.getHealth());
		// Kill leaves the game mode as it was.
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
	}

	@Test
	public void placeOneBlockInTheAir() throws Exception {
		haunt("Place: {ID: GLASS, Radius: 2, Visible: true}");
		// The glass must not land in the y 63 ground layer; it goes in an air block.
		assertFalse(line("set to GLASS").contains(", 63.0, "));
	}

	@Test
	public void playAnEffectOrASound() throws Exception {
		// GHAST_SHRIEK is an Effect and, with Public false, is played only for Steve; GHAST_SCREAM
		// is no constant of Effect here and is expected as a sound.
		haunt("Play: {Effect: GHAST_SHRIEK, Public: false, Radius: 2}", "play: {Effect: GHAST_SCREAM}");
		line("effect GHAST_SHRIEK played for Steve at");
		line("sound GHAST_SCREAM played at");
	}

	@Test
	public void potionByName() throws Exception {
		// The lower-case name is matched to BLINDNESS; Duration and Amplifier pass through
		// unchanged.
		haunt("Potion: {ID: blindness, Duration: 60, Amplifier: 2}");
		PotionEffect effect = steve.effects.get(PotionEffectType.BLINDNESS);
		assertEquals(60, effect.getDuration());
		assertEquals(2, effect.getAmplifier());
	}

	@Test
	public void replaceOneBlock() throws Exception {
		// NewID 20 is expected to give glass; the replaced grass is again in the y 63 layer.
		haunt("Replace: {ID: GRASS, NewID: 20, Radius: 1, Visible: true}");
		assertTrue(line("set to GLASS").contains(", 63.0, "));
	}

	@Test
	public void sayWithFormat() throws Exception {
		// Both %displayplayer% and %player% become Steve, and the whole formatted text is sent to
		// him.
		haunt("Say: {Message: hi, Format: '<%displayplayer%> %message% %player%'}");
		assertEquals("[<Steve> hi Steve]", steve.messages.toString());
	}

	@Test
	public void shuffleOnlyTheEnderChest() throws Exception {
		prepare("Shuffle: {PlayerInvetory: false, EnderChest: true}");
		steve.enderChest.addItem(new ItemStack(Material.STONE, 10), new ItemStack(Material.DIRT, 5));
		steve.inventory.addItem(new ItemStack(Material.DIRT, 1));
		// The lines printed about Steve's inventory are counted before and after; an unchanged
		// count means his own inventory was left alone.
		int before = printed("Steve inventory:");
		ticks(2);
		assertEquals(before, printed("Steve inventory:"));
		// Shuffling may move the stacks, but both must stay whole.
		assertTrue(steve.enderChest.contains(1, 10) && steve.enderChest.contains(3, 5));
	}

	@Test
	public void smiteThePlayer() throws Exception {
		haunt("Smite: {OnPlayer: true, Radius: 2}");
		assertEquals("lightning", spawned().kind);
		// The lightning lands at Steve's own x of 0.5, not at a point drawn within Radius.
		assertEquals(0.5, spawned().location.getX());
	}

	@Test
	public void spawnByIdNearby() throws Exception {
		haunt("Spawn: {MobID: 51, Radius: 2}");
		// MobID 51 is expected to give a skeleton, spawned within 4 blocks of Steve.
		assertEquals("SKELETON", spawned().kind);
		assertTrue(spawned().location.distance(steve.getLocation()) < 4);
	}

	@Test
	public void takeLevels() throws Exception {
		prepare("Take: {ID: exp, Amount: 2}");
		steve.setLevel(5);
		ticks(2);
		// 5 - 2 = 3.
		assertEquals(3, steve.getLevel());
	}

	@Test
	public void throwAtThePlayer() throws Exception {
		haunt("Throw: {Type: arrow, FromHead: false, Radius: 2}");
		assertEquals("Arrow", spawned().kind);
		// The arrow's x velocity equals Steve's x of 0.5 minus its own x, so it flies from where
		// it spawns straight at him.
		assertEquals(0.5 - spawned().location.getX(), spawned().velocity.getX());
	}

	@Test
	public void triggerRedstoneTogglesOneComponent() throws Exception {
		prepare("TriggerRS: {Radius: 0}");
		// Every face of Steve's feet block gets an unlit lamp; with Radius 0, exactly one of them
		// must light.
		for (org.bukkit.block.BlockFace face : org.bukkit.block.BlockFace.values())
			steve.getLocation().getBlock().getRelative(face).setType(Material.REDSTONE_LAMP_OFF);
		ticks(2);
		line("set to REDSTONE_LAMP_ON");
	}
}
