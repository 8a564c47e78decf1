/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit;

public enum Sound {
    GHAST_SCREAM, HURT
}
