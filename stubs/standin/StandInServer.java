/* Stand-in server for trying HauntedCraft here (see README): a flat world and players behind the Bukkit API, not Minecraft. */
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server, its plug-in manager, services and scheduler in one. Every line it prints is kept in
 * lines too, for the tests.
 */
public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler {
    public final List<String> lines = new ArrayList<String>();
    public final Sender console = new Sender(this, "CONSOLE", true);
    public final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    public final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private final File pluginsFolder;
    private final List<World> worlds = new ArrayList<World>();
    private final List<StandInPlayer> players = new ArrayList<StandInPlayer>();
    private final List<long[]> taskTimes = new ArrayList<long[]>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private JavaPlugin plugin;
    private long tick = 0;

    /** The plug-ins' data folders are made under pluginsFolder, as plugins/ on a real server. */
    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        world("world");
    }

    static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    /** Prints a line on the console, colour codes stripped. */
    public void print(String line) {
        line = strip(line);
        lines.add(line);
        System.out.println(line);
    }

    static String at(Location location) {
        return String.format("%s (%.1f, %.1f, %.1f)", location.getWorld().getName(), location.getX(),
                location.getY(), location.getZ());
    }

    /** The world of that name, made flat like "world" when there is none yet. */
    public StandInWorld world(String name) {
        for (World world : worlds)
            if (world.getName().equals(name))
                return (StandInWorld) world;
        StandInWorld world = new StandInWorld(this, name);
        worlds.add(world);
        return world;
    }

    public StandInPlayer join(String name, String world, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, world(world), op);
        players.add(player);
        return player;
    }

    /** Loads the plug-in that plugin.yml on the class path names, and enables it. */
    public JavaPlugin load() throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(
                getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        plugin.initialize(this, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        plugin.onDisable();
    }

    /**
     * Runs a command line of the plug-in as sender: its usage when onCommand answers false, the
     * exception printed when it throws. False when no plug-in has that command.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
            if (command.getKey().equalsIgnoreCase(words[0])) {
                try {
                    if (!plugin.onCommand(sender, new Command(command.getKey()), words[0],
                            Arrays.copyOfRange(words, 1, words.length)))
                        sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>",
                                words[0]));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    /** One server tick: the worlds' clocks advance and the tasks that are due run. */
    public void tick() {
        for (World world : worlds)
            ((StandInWorld) world).time = (world.getTime() + 1) % 24000;
        for (int i = 0; i < tasks.size(); i++) {
            long[] times = taskTimes.get(i);
            if (tick >= times[0]) {
                // A negative period still repeats every tick here, while Bukkit runs such a task
                // only once.
                times[0] = tick + Math.max(1, times[1]);
                try {
                    tasks.get(i).run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        tick++;
    }

    @Override
    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }

    @Override
    public Player getPlayer(String name) {
        // Only the exact name, ignoring case, matches here; Bukkit also takes an online player
        // whose name starts with it.
        for (StandInPlayer player : players)
            if (player.getName().equalsIgnoreCase(name))
                return player;
        return null;
    }

    @Override
    public List<World> getWorlds() {
        // The live list is returned here, while Bukkit hands out a copy.
        return worlds;
    }

    @Override
    public int broadcastMessage(String message) {
        print(message);
        for (StandInPlayer player : players)
            player.messages.add(strip(message));
        return players.size();
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<T>(service.cast(services.get(service)))
                : null;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
        taskTimes.add(new long[] { tick + delay, period });
        tasks.add(task);
        return tasks.size();
    }
}
