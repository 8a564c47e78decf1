/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/** Values under dotted paths, such as "HauntedCraft.UpdatePeriod". */
public interface ConfigurationSection {
    /** The keys of this section, in the file's order. */
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    Object get(String path);

    void set(String path, Object value);

    boolean isInt(String path);

    boolean isLong(String path);

    boolean isString(String path);

    boolean isBoolean(String path);

    boolean isList(String path);

    /** The text of any value, or null. */
    String getString(String path);

    int getInt(String path);

    long getLong(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
