/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Entity {
    void setVelocity(Vector velocity);
}
