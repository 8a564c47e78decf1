/*
 * Launches a projectile-like entity at a player as a configurable action. readAction sets the
 * entity class from a Type string, and also reads FromHead, Radius and the rules. takeAction then
 * either drops the entity straight down from four blocks above the player, or spawns it at a
 * random block within radius and sends it toward the player. Rule checks are passed to
 * Rule.isRulesMatch.
 */
package me.galnedor.HauntedCraft.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Misc.Rule;
import me.galnedor.HauntedCraft.Util;
import me.galnedor.HauntedCraft.YMLIO;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.util.Vector;

public class Throw implements Action {
	/**
	 * This class is passed to World.spawn, and stays a snowball until a recognised Type replaces
	 * it.
	 */
	private Class<? extends Entity> itemClass = Snowball.class;
	private boolean fromHead = true;
	private int radius = 5;
	private List<Rule> rules = new ArrayList<Rule>();

	@Override
	public void readAction(YMLIO yml, String path) {
		if (yml.getFileConfiguration().contains(path + ".Type")
				&& yml.getFileConfiguration().isString(path + ".Type")) {
			String str = yml.getString(path + ".Type");
			// Names are compared ignoring case, and an unknown name changes nothing, so the class
			// stays as it was.
			if (str.equalsIgnoreCase("arrow"))
				itemClass = Arrow.class;
			if (str.equalsIgnoreCase("egg"))
				itemClass = Egg.class;
			if (str.equalsIgnoreCase("fireball"))
				itemClass = Fireball.class;
			if (str.equalsIgnoreCase("snowball"))
				itemClass = Snowball.class;
			// Only TNT is matched by prefix, so tnt, TNTPrimed or tnt_anything all give primed
			// TNT.
			if (str.toLowerCase().startsWith("tnt"))
				itemClass = TNTPrimed.class;
			if (str.equalsIgnoreCase("expbottle"))
				itemClass = ThrownExpBottle.class;
		}
		if (yml.getFileConfiguration().contains(path + ".FromHead")
				&& yml.getFileConfiguration().isBoolean(path + ".FromHead")) {
			this.fromHead = yml.getBoolean(path + ".FromHead");
		}
		if (yml.getFileConfiguration().contains(path + ".Radius")
				&& yml.getFileConfiguration().isInt(path + ".Radius")) {
			this.radius = yml.getInt(path + ".Radius");
		}
		this.rules = Rule.getRules(yml, path);
	}

	@Override
	public void writeAction(YMLIO yml, String path) {

	}

	@Override
	public boolean isRulesMatched(Player player) {
		return Rule.isRulesMatch(rules, player);
	}

	@Override
	public void takeAction(Player player) {
		Location pLocation = player.getLocation();
		if (fromHead) {
			// Location.add changes pLocation itself, so the entity appears at the player's
			// position raised by 4 on y.
			Entity entity = player.getWorld().spawn(pLocation.add(0, 4, 0),
					itemClass);
			entity.setVelocity(new Vector(0, -4, 0));

		} else {
			List<Block> blocks = Util.getAllBlocks(player.getLocation()
					.getBlock(), true, radius);
			blocks = Util.filterBlocks(blocks, Material.AIR);
			if (blocks.size() <= 0)
				return;
			Block block = blocks.get(new Random().nextInt(blocks.size()));
			Location thrownLocation = block.getLocation();
			// The entity spawns at the block's corner coordinates, and the velocity set next is
			// the raw offset to the player, so speed grows with distance: a block 3 east and 1
			// below gives about (-3, 1, 0).
			Entity entity = player.getWorld().spawn(thrownLocation, itemClass);
			// Aim from the chosen block towards the player
			entity.setVelocity(new Vector(pLocation.getX()
					- thrownLocation.getX(), pLocation.getY()
					- thrownLocation.getY(), pLocation.getZ()
					- thrownLocation.getZ()));
		}
	}

	@Override
	public List<Rule> getRules() {
		return this.rules;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.THROW;
	}
}
