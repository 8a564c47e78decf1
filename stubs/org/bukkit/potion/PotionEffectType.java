/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.potion;

/** A few effect types with the game's ids; values() is indexed by id and holds nulls. */
public abstract class PotionEffectType {
    private static final PotionEffectType[] byId = new PotionEffectType[21];

    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED") {
    };
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS") {
    };
    public static final PotionEffectType POISON = new PotionEffectType(19, "POISON") {
    };

    private final int id;
    private final String name;

    protected PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
        byId[id] = this;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getById(int id) {
        return id >= 0 && id < byId.length ? byId[id] : null;
    }

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : byId)
            if (type != null && type.name.equalsIgnoreCase(name))
                return type;
        return null;
    }

    public static PotionEffectType[] values() {
        return byId.clone();
    }
}
