package me.galnedor.HauntedCraft;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file of the data folder. Each get takes a default that is returned when the file holds
 * no value of that type at the path; the value returned is set at the path, so save writes it.
 */
public class YMLIO {
	/**
	 * Holds every value read or defaulted by the get methods, so save writes them all back.
	 */
	private File file;
	private YamlConfiguration config = new YamlConfiguration();
	private boolean forceSave = false;

	/**
	 * A missing file reads as an empty configuration.
	 */
	public YMLIO(File file) throws IOException, InvalidConfigurationException {
		this.file = file;
		if (file.exists())
			config.load(file);
	}

	/**
	 * With force save set, every get returns its default and so overwrites the file's value.
	 */
	public void setForceSave(boolean forceSave) {
		this.forceSave = forceSave;
	}

	public boolean get(String path, boolean def) {
		// A value of another type, such as "many" at an int path, counts as missing and is
		// overwritten by the default on save.
		if (!forceSave && config.isBoolean(path))
			def = config.getBoolean(path);
		// Set even when the value was read, so the file keeps it and a missing one gains its
		// default.
		config.set(path, def);
		return def;
	}

	public int get(String path, int def) {
		if (!forceSave && config.isInt(path))
			def = config.getInt(path);
		config.set(path, def);
		return def;
	}

	public long get(String path, long def) {
		// YAML reads a small whole number as an Integer.
		if (!forceSave && (config.isInt(path) || config.isLong(path)))
			def = config.getLong(path);
		config.set(path, def);
		return def;
	}

	public String get(String path, String def) {
		if (!forceSave && config.isString(path))
			def = config.getString(path);
		config.set(path, def);
		return def;
	}

	public List<String> getStringList(String path, List<String> def) {
		if (!forceSave && config.isList(path))
			def = config.getStringList(path);
		config.set(path, def);
		return def;
	}

	public boolean contains(String path) {
		return config.contains(path);
	}

	public int getInt(String path) {
		return config.getInt(path);
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

	public FileConfiguration getFileConfiguration() {
		return config;
	}

	/**
	 * The path as the file spells it, each key the file lacks as given matched in any case, e.g.
	 * "action.BREAK" gives "Action.Break". A path the file does not hold is returned as given.
	 */
	public String getPath(String path) {
		String found = "";
		ConfigurationSection section = config;
		// Each dotted key is looked up only among the keys of the section matched before it.
		for (String key : path.split("\\.")) {
			String match = null;
			if (section != null)
				for (String name : section.getKeys(false))
					if (name.equalsIgnoreCase(key) && !key.equals(match))
						match = name;
			if (match == null)
				return path;
			found += (found.isEmpty() ? "" : ".") + match;
			// Null when the match holds a plain value, so any further key finds no match and the
			// path is returned as given.
			section = section.getConfigurationSection(match);
		}
		return found;
	}

	/**
	 * Creates the data folder when it is missing.
	 */
	public void save() throws IOException {
		file.getParentFile().mkdirs();
		config.save(file);
	}
}
