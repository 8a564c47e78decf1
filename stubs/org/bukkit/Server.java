/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Player[] getOnlinePlayers();

    Player getPlayer(String name);

    List<World> getWorlds();

    int broadcastMessage(String message);

    BukkitScheduler getScheduler();

    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
