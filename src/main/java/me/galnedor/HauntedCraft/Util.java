/*
 * Provides block-neighbourhood helpers over the six faces, and conversions between millisecond
 * durations and compact strings such as "1h30m". The neighbour checks test faces in the order up,
 * north, east, west, south, down, so that order decides which block wins. getAllBlocks grows one
 * shared list by recursion, using the list itself to avoid revisiting blocks. The two parseTime
 * overloads use the same d, h, m and s units, so a string from parseTime(long) reads back to the
 * same whole seconds.
 */
package me.galnedor.HauntedCraft;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class Util {
	/**
	 * Starts the search at the origin with an empty list; the origin enters the result only when
	 * reached again as a neighbour's neighbour, which in visible mode needs it to be air.
	 */
	public static List<Block> getAllBlocks(Block block, boolean visible, int radius) {
		return getAllBlocks(block, block, visible, radius, new ArrayList<Block>());
	}

	public static boolean isAirConnected(Block block) {
		if (block.getRelative(BlockFace.UP).getType() == Material.AIR)
			return true;
		if (block.getRelative(BlockFace.NORTH).getType() == Material.AIR)
			return true;
		if (block.getRelative(BlockFace.EAST).getType() == Material.AIR)
			return true;
		if (block.getRelative(BlockFace.WEST).getType() == Material.AIR)
			return true;
		if (block.getRelative(BlockFace.SOUTH).getType() == Material.AIR)
			return true;
		if (block.getRelative(BlockFace.DOWN).getType() == Material.AIR)
			return true;
		return false;
	}

	/**
	 * Returns the first non-air neighbour in face order, or the block itself when all six are air.
	 */
	public static Block getNearestNonAir(Block block) {
		if (block.getRelative(BlockFace.UP).getType() != Material.AIR)
			return block.getRelative(BlockFace.UP);
		if (block.getRelative(BlockFace.NORTH).getType() != Material.AIR)
			return block.getRelative(BlockFace.NORTH);
		if (block.getRelative(BlockFace.EAST).getType() != Material.AIR)
			return block.getRelative(BlockFace.EAST);
		if (block.getRelative(BlockFace.WEST).getType() != Material.AIR)
			return block.getRelative(BlockFace.WEST);
		if (block.getRelative(BlockFace.SOUTH).getType() != Material.AIR)
			return block.getRelative(BlockFace.SOUTH);
		if (block.getRelative(BlockFace.DOWN).getType() != Material.AIR)
			return block.getRelative(BlockFace.DOWN);
		return block;
	}

	/**
	 * Keeps input order; the break stops a block being added twice when a type is listed twice.
	 */
	public static List<Block> filterBlocks(List<Block> blocks, Material... types) {
		List<Block> outblocks = new ArrayList<Block>();
		for (int i = 0; i < blocks.size(); i++) {
			for (Material mat : types) {
				if (blocks.get(i).getType() == mat) {
					outblocks.add(blocks.get(i));
					break;
				}
			}
		}
		return outblocks;
	}

	/**
	 * Distance is measured from the current block, not the neighbour, so the neighbours of any
	 * block closer than radius are still added. With radius 1, the origin's neighbours (distance
	 * 0) are added and explored, and their neighbours are added but not explored, so the result
	 * reaches two steps out. In visible mode a non-air neighbour is neither added nor explored, so
	 * solid blocks bound the fill.
	 */
	private static List<Block> getAllBlocks(Block origin, Block block, boolean visible, int radius, List<Block> blocks) {
		// Up
		Block up = block.getRelative(BlockFace.UP);
		if (!blocks.contains(up)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && up.getType() == Material.AIR) || !visible)
				blocks.add(up);
			if ((visible && (up.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, up, visible, radius, blocks);
		}
		// North
		Block north = block.getRelative(BlockFace.NORTH);
		if (!blocks.contains(north)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && north.getType() == Material.AIR) || !visible)
				blocks.add(north);
			if ((visible && (north.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, north, visible, radius, blocks);
		}
		// East
		Block east = block.getRelative(BlockFace.EAST);
		if (!blocks.contains(east)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && east.getType() == Material.AIR) || !visible)
				blocks.add(east);
			if ((visible && (east.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, east, visible, radius, blocks);
		}
		// West
		Block west = block.getRelative(BlockFace.WEST);
		if (!blocks.contains(west)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && west.getType() == Material.AIR) || !visible)
				blocks.add(west);
			if ((visible && (west.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, west, visible, radius, blocks);
		}
		// South
		Block south = block.getRelative(BlockFace.SOUTH);
		if (!blocks.contains(south)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && south.getType() == Material.AIR) || !visible)
				blocks.add(south);
			if ((visible && (south.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, south, visible, radius, blocks);
		}
		// Down
		Block down = block.getRelative(BlockFace.DOWN);
		if (!blocks.contains(down)) {
			double distance = block.getLocation().distance(origin.getLocation());
			if ((visible && down.getType() == Material.AIR) || !visible)
				blocks.add(down);
			if ((visible && (down.getType() == Material.AIR) && distance < radius) || (!visible && distance < radius))
				blocks = getAllBlocks(origin, down, visible, radius, blocks);
		}
		return blocks;
	}

	/**
	 * True only when the string has none of the lowercase letters d, h, m or s, so "6000" is game
	 * time and "5m" is not; uppercase letters are not checked.
	 */
	public static boolean isGameTime(String time) {
		boolean no = false;
		if (!no)
			no = time.indexOf("d") >= 0;
		if (!no)
			no = time.indexOf("h") >= 0;
		if (!no)
			no = time.indexOf("m") >= 0;
		if (!no)
			no = time.indexOf("s") >= 0;
		return !no;
	}

	/**
	 * Formats milliseconds as units, e.g. 90061000 gives "1d1h1m1s"; zero units are omitted (less
	 * than a second gives "0s") and leftover milliseconds dropped.
	 */
	public static String parseTime(long time) {
		long remain;
		long day;
		long hour;
		long min;
		long sec;
		StringBuilder outstr = new StringBuilder();
		// Each stage peels off whole units using the remainder: 3661000 gives 1h, then 61000 gives
		// 1m, then 1000 gives 1s.
		if (time >= 86400000) {
			remain = time % 86400000;
			day = (time - remain) / (24 * 60 * 60 * 1000);
			time = remain;
			outstr.append(day + "d");
		}
		if (time >= 3600000) {
			remain = time % 3600000;
			hour = (time - remain) / 60 / 60 / 1000;
			time = remain;
			outstr.append(hour + "h");
		}
		if (time >= 60000) {
			remain = time % 60000;
			min = (time - remain) / 60 / 1000;
			time = remain;
			outstr.append(min + "m");
		}
		if (time >= 1000) {
			remain = time % 1000;
			sec = (time - remain) / 1000;
			time = remain;
			outstr.append(sec + "s");
		} else if (outstr.length() == 0)
			outstr.append("0s");
		return outstr.toString();
	}

	/**
	 * The first pass keeps digits, and keeps a unit letter only right after a digit, so "2 days"
	 * becomes "2d" and "1H 30m" becomes "1h30m". The second pass turns each number-unit pair into
	 * milliseconds: 1h30m gives 3600000 + 1800000 = 5400000. Digits with no trailing unit are
	 * ignored, so "90" gives 0.
	 */
	public static long parseTime(String time) {
		time = time.toLowerCase();
		long outtime = 0;
		StringBuilder timestr = new StringBuilder();
		boolean justChar = false;
		for (int i = 0; i < time.length(); i++) {
			if (time.charAt(i) >= '0' && time.charAt(i) <= '9') {
				timestr.append(time.charAt(i));
				justChar = false;
			}
			if (timestr.length() != 0 && !justChar)
				if (time.charAt(i) == 'd' || time.charAt(i) == 'h' || time.charAt(i) == 'm' || time.charAt(i) == 's') {
					timestr.append(time.charAt(i));
					justChar = true;
				}
		}

		String num = "";
		int val;
		for (int i = 0; i < timestr.length(); i++) {
			if (timestr.charAt(i) >= '0' && timestr.charAt(i) <= '9')
				num += timestr.charAt(i);
			if (timestr.charAt(i) == 'd' || timestr.charAt(i) == 'h' || timestr.charAt(i) == 'm' || timestr.charAt(i) == 's') {
				if (num.isEmpty())
					num = "0";
				// A digit run beyond int range makes Integer.parseInt throw NumberFormatException.
				val = Integer.parseInt(num);
				num = "";
				if (timestr.charAt(i) == 'd')
					outtime += val * 24 * 3600000L;
				else if (timestr.charAt(i) == 'h')
					outtime += val * 3600000L;
				else if (timestr.charAt(i) == 'm')
					outtime += val * 60000L;
				else if (timestr.charAt(i) == 's')
					outtime += val * 1000L;
			}
		}

		return outtime;
	}
}
