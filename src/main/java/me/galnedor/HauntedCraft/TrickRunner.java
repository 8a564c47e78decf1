/*
 * Runs as a repeating task that, in timed sessions, draws a set of online players and applies the
 * plugin's configured actions to them. Once the session deadline has passed, a run only redraws
 * players from those not excluded by name or world, then sets a new deadline from the configured
 * duration. Runs before the deadline apply actions instead. All state is static, so every instance
 * shares one session, and the constructor must set the plugin before run is called. In debug mode
 * each run also clears storms and resets late world time when the matching locks are on.
 */
package me.galnedor.HauntedCraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.galnedor.HauntedCraft.Misc.Action;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TrickRunner implements Runnable {

	private static HauntedCraft plugin;
	private static List<String> currentPlayer = new ArrayList<String>();
	private static List<String> actualPlayer = new ArrayList<String>();
	/**
	 * Deadline in epoch milliseconds; starting one millisecond in the past makes the first run
	 * draw players immediately.
	 */
	private static long sessionTime = System.currentTimeMillis() - 1;
	private static Random rand = new Random();

	public TrickRunner(HauntedCraft instance) {
		plugin = instance;
	}

	public static void resetTrick() {
		sessionTime = System.currentTimeMillis() - 1;
	}

	/**
	 * Negative once the deadline has passed.
	 */
	public static long getTimeRemain() {
		return sessionTime - System.currentTimeMillis();
	}

	public static long getSessionTime() {
		return sessionTime;
	}

	public static List<String> getCurrentPlayers() {
		return currentPlayer;
	}

	private static void trickRun() {
		if (plugin.startRunning) {
			if (sessionTime <= System.currentTimeMillis()) {
				currentPlayer.clear();
				actualPlayer.clear();
				for (Player player : plugin.getServer().getOnlinePlayers()) {
					if (!plugin.excludePlayer.contains(player.getName()))
						if (!plugin.excludeWorld.contains(player.getWorld().getName()))
							actualPlayer.add(player.getName());
				}

				if (actualPlayer.size() > plugin.playerPerSession) {
					while (currentPlayer.size() < plugin.playerPerSession) {
						// Draws with replacement and skips repeats; this can finish because the
						// pool is strictly larger than the target count.
						int id = rand.nextInt(actualPlayer.size());
						if (!currentPlayer.contains(actualPlayer.get(id)))
							currentPlayer.add(actualPlayer.get(id));
					}
				} else {
					currentPlayer.addAll(actualPlayer);
				}

				// The duration string goes through Util.parseTime, so "10m" gives a deadline
				// 600000 ms from now; an unparseable string gives 0, and the next run redraws.
				sessionTime = System.currentTimeMillis() + Util.parseTime(plugin.sessionDuration);
				if (plugin.debugMode)
					plugin.log.info("Time set.");
			} else {
				// Iterates the players drawn for this session.
				for (int i = 0; i < currentPlayer.size(); i++) {
					if (plugin.actionList.size() > 0) {
						Player player = plugin.getServer().getPlayer(currentPlayer.get(i));
						if (player != null) {
							if (plugin.multiTrick) {
								for (int index = 0; index < plugin.actionList.size(); index++) {
									Action action = plugin.actionList.get(index);
									if (action.isRulesMatched(player))
										action.takeAction(player);
								}
							} else {
								// Only one action is picked per player per run; if its rules don't
								// match, that player gets nothing this run.
								Action action = plugin.actionList.get(new Random().nextInt(plugin.actionList.size()));
								if (action.isRulesMatched(player))
									action.takeAction(player);
							}
						}
					}
				}
			}
		}
		if (plugin.debugMode) {
			if (plugin.weatherLock) {
				String msg = "";
				for (int i = 0; i < plugin.getServer().getWorlds().size(); i++) {
					World world = plugin.getServer().getWorlds().get(i);
					if (world.hasStorm()) {
						world.setStorm(false);
						if (!msg.isEmpty())
							msg += "|";
						msg += ChatColor.GRAY + "Disable storm on world \"" + ChatColor.YELLOW + world.getName() + ChatColor.GRAY + "\"";
					}
					if (world.isThundering()) {
						world.setThunderDuration(0);
						world.setThundering(false);
						if (!msg.isEmpty())
							msg += "|";
						msg += ChatColor.GRAY + "Disable thunder on world \"" + ChatColor.YELLOW + world.getName() + ChatColor.GRAY + "\"";
					}
				}
				if (!msg.isEmpty()) {
					// The pipe is a regex metacharacter, hence the escape; each joined entry
					// becomes its own broadcast.
					String[] msgs = msg.split("\\|");
					for (int i = 0; i < msgs.length; i++) {
						plugin.getServer().broadcastMessage(msgs[i]);
					}
				}
			}

			if (plugin.timeLock) {
				String msg = "";
				for (int i = 0; i < plugin.getServer().getWorlds().size(); i++) {
					World world = plugin.getServer().getWorlds().get(i);
					// Any world whose time exceeds 11500 is put back to 0.
					if (world.getTime() > 11500) {
						world.setTime(0);
						if (!msg.isEmpty())
							msg += "|";
						msg += ChatColor.GRAY + "Set time on world \"" + ChatColor.YELLOW + world.getName() + ChatColor.GRAY + "\"";
					}
				}
				if (!msg.isEmpty()) {
					String[] msgs = msg.split("\\|");
					for (int i = 0; i < msgs.length; i++) {
						plugin.getServer().broadcastMessage(msgs[i]);
					}
				}
			}
		}
	}

	@Override
	public void run() {
		trickRun();
	}
}
