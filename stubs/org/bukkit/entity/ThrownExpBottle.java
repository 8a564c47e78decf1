/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.entity;

public interface ThrownExpBottle extends Entity {
}
