/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit;

/** The blocks the plug-in names and the stand-in world is made of, with the game's ids. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), GLASS(20), REDSTONE_WIRE(55), REDSTONE_TORCH_OFF(75),
    REDSTONE_TORCH_ON(76), DIODE_BLOCK_OFF(93), DIODE_BLOCK_ON(94), REDSTONE_LAMP_OFF(123),
    REDSTONE_LAMP_ON(124);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Ids of blocks not listed here give null, though Bukkit knows them.
     */
    public static Material getMaterial(int id) {
        for (Material material : values())
            if (material.id == id)
                return material;
        return null;
    }

    /** The exact constant name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name))
                return material;
        return null;
    }

    /** A number, or a name in any case with spaces for underscores; null when unknown. */
    public static Material matchMaterial(String name) {
        try {
            return getMaterial(Integer.parseInt(name.trim()));
        } catch (NumberFormatException e) {
            return getMaterial(name.trim().toUpperCase().replace(' ', '_'));
        }
    }
}
