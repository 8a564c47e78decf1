package me.galnedor.HauntedCraft;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.StandInPlayer;

/**
 * Runs HauntedCraft as the stand-in server loads it, on a data folder the test writes.
 */
public abstract class HauntTest {
	/**
	 * A fresh folder for each test.
	 */
	@TempDir
	File dir;
	StandInServer server;
	StandInPlayer steve;
	HauntedCraft plugin;

	File file(String name) {
		// The plug-in's data folder inside the temporary one.
		return new File(dir, "HauntedCraft/" + name);
	}

	void write(String name, String... lines) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	@BeforeEach
	public void join() {
		server = new StandInServer(dir);
		// Steve joins "world" as an operator before every test.
		steve = server.join("Steve", "world", true);
	}

	/**
	 * The other players named join "world" as operators, then the plug-in is enabled.
	 */
	void enable(String... others) throws Exception {
		for (String name : others)
			server.join(name, "world", true);
		// The runner's state is static: start it afresh, as a server that loads the plug-in does.
		TrickRunner.resetTrick();
		TrickRunner.getCurrentPlayers().clear();
		plugin = (HauntedCraft) server.load();
	}

	/**
	 * config.yml with UpdatePeriod 1, so that the first tick draws and each next one haunts, and
	 * these lines below it.
	 */
	void config(String... lines) throws IOException {
		// Each line is indented under HauntedCraft.
		write("config.yml", "HauntedCraft:\n  UpdatePeriod: 1\n  " + String.join("\n  ", lines));
	}

	/**
	 * tricks.yml with these lines under "Action".
	 */
	void tricks(String... tricks) throws IOException {
		// Each trick is indented under Action.
		write("tricks.yml", "Action:\n  " + String.join("\n  ", tricks));
	}

	/**
	 * These tricks taken once on a fresh draw of Steve alone.
	 */
	void haunt(String... tricks) throws Exception {
		prepare(tricks);
		// The first tick draws Steve, the second takes the tricks.
		ticks(2);
	}

	/**
	 * Enabled on these tricks, before the first tick.
	 */
	void prepare(String... tricks) throws Exception {
		config();
		tricks(tricks);
		enable();
	}

	/**
	 * A command line typed by sender; what sender was told, one line each.
	 */
	String run(standin.Sender sender, String line) {
		// Only what sender was told after this point is returned.
		int told = sender.messages.size();
		server.dispatch(sender, line);
		return String.join("\n", sender.messages.subList(told, sender.messages.size()));
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.tick();
	}

	/**
	 * A command line typed at the console; what the console was told, one line each.
	 */
	String console(String line) {
		return run(server.console, line);
	}
}
