/* Stand-in server for trying HauntedCraft here (see README): its console, not Minecraft's. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Starts the stand-in server with the players named as arguments (NAME or NAME@WORLD, all
 * operators), loads and enables the plug-in, ticks 20 times a second and runs console lines:
 * the plug-in's command, "as NAME command", "time set TICKS", "weather clear|rain|thunder" and
 * "stop". The end of input stops it too.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        StandInServer server = new StandInServer(new File("plugins"));
        for (String arg : args) {
            String[] name = arg.split("@", 2);
            server.join(name[0], name.length > 1 ? name[1] : "world", true);
        }
        server.load();
        final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
        Thread reader = new Thread() {
            @Override
            public void run() {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                try {
                    for (String line = in.readLine(); line != null; line = in.readLine())
                        input.add(line);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                input.add("stop");
            }
        };
        reader.setDaemon(true);
        reader.start();
        while (true) {
            server.tick();
            for (String line = input.poll(); line != null; line = input.poll()) {
                if (line.trim().equals("stop")) {
                    server.disable();
                    return;
                }
                try {
                    console(server, line.trim());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            // Ticks run slower than 20 a second, as the work's time adds to this sleep.
            Thread.sleep(50);
        }
    }

    private static void console(StandInServer server, String line) {
        String[] words = line.split("\\s+");
        if (line.isEmpty())
            return;
        if (words[0].equals("as") && words.length > 2) {
            // The command runs from words[2] on; the search starts past "as NAME", so a match
            // inside the name is skipped.
            Player player = server.getPlayer(words[1]);
            if (player == null)
                server.print("No player " + words[1] + " is online.");
            else if (!server.dispatch(player, line.substring(line.indexOf(words[2], 3 + words[1].length()))))
                server.print("Unknown command.");
        } else if (words[0].equals("time") && words.length == 3 && words[1].equals("set")) {
            for (World world : server.getWorlds())
                world.setTime(Long.parseLong(words[2]));
        } else if (words[0].equals("weather") && words.length == 2) {
            for (World world : server.getWorlds()) {
                world.setStorm(!words[1].equals("clear"));
                world.setThundering(words[1].equals("thunder"));
            }
        } else if (!server.dispatch(server.console, line)) {
            server.print("Unknown command. Try: hauntedcraft, as NAME ..., time set TICKS, weather clear|rain|thunder, stop");
        }
    }
}
