/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs task on the server's tick after delay ticks, then every period ticks. */
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
