/* Stand-in server for trying HauntedCraft here (see README): an entity that is only recorded, not Minecraft's. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/** Any entity a world spawns: where, of which kind, its item if it is one, and its velocity. */
public class StandInEntity implements Arrow, Egg, Fireball, Item, LightningStrike, Snowball, TNTPrimed,
        ThrownExpBottle {
    public final Location location;
    public final String kind;
    public ItemStack item;
    public Vector velocity;

    StandInEntity(Location location, String kind) {
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void setVelocity(Vector velocity) {
        // Velocity is only kept here; nothing moves the entity, unlike Minecraft.
        this.velocity = velocity;
    }
}
