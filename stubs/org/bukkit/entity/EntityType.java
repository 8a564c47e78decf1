/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.entity;

/** The mobs a trick may spawn, with the game's names and ids. */
public enum EntityType {
    CREEPER("Creeper", 50), SKELETON("Skeleton", 51), SPIDER("Spider", 52), ZOMBIE("Zombie", 54);

    private final String name;
    private final short id;

    EntityType(String name, int id) {
        this.name = name;
        this.id = (short) id;
    }

    public String getName() {
        return name;
    }

    public short getTypeId() {
        return id;
    }

    public static EntityType fromId(int id) {
        for (EntityType type : values())
            if (type.id == id)
                return type;
        return null;
    }

    /** The entity's name in any case, or null. */
    public static EntityType fromName(String name) {
        for (EntityType type : values())
            if (type.name.equalsIgnoreCase(name))
                return type;
        return null;
    }
}
