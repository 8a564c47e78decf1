/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
    Block getRelative(BlockFace face);

    Material getType();

    int getTypeId();

    void setType(Material type);

    byte getData();

    void setData(byte data);

    boolean breakNaturally();

    Location getLocation();

    Biome getBiome();

    byte getLightLevel();
}
