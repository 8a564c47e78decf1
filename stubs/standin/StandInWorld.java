/* Stand-in server for trying HauntedCraft here (see README): a flat world, not Minecraft's. */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/**
 * STONE below y 60, DIRT at 60 to 62, GRASS at 63 and AIR above, unless a block was set; light
 * 15 from y 64 up and 0 below; all PLAINS. Each change is printed.
 */
public class StandInWorld implements World {
    public final List<StandInEntity> entities = new ArrayList<StandInEntity>();
    final Map<List<Integer>, Material> types = new HashMap<List<Integer>, Material>();
    final Map<List<Integer>, Byte> data = new HashMap<List<Integer>, Byte>();
    long time = 0;
    private final StandInServer server;
    private final String name;
    private boolean storm = false;
    private boolean thundering = false;

    StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    void print(String line) {
        server.print(line);
    }

    Material typeAt(int x, int y, int z) {
        Material type = types.get(StandInBlock.key(x, y, z));
        if (type != null)
            return type;
        return y < 60 ? Material.STONE : y < 63 ? Material.DIRT : y == 63 ? Material.GRASS : Material.AIR;
    }

    private StandInEntity spawned(Location location, String kind) {
        StandInEntity entity = new StandInEntity(location.clone(), kind);
        // Entities only go into this list: they never move, despawn or leave it, whereas a server
        // moves and removes them.
        entities.add(entity);
        print(kind + " spawned at " + StandInServer.at(location));
        return entity;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        StandInEntity entity = new StandInEntity(location.clone(), "item");
        entity.item = item;
        entities.add(entity);
        print(item.getType() + " x" + item.getAmount() + " dropped at " + StandInServer.at(location));
        return entity;
    }

    @Override
    public boolean createExplosion(Location location, float power, boolean setFire) {
        // Only prints and returns true; unlike Bukkit, it breaks no block, burns nothing and hurts
        // nobody.
        print("explosion of power " + power + (setFire ? " with fire" : "") + " at " + StandInServer.at(location));
        return true;
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        print("effect " + effect + " played at " + StandInServer.at(location));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound + " played at " + StandInServer.at(location));
    }

    @Override
    public LightningStrike strikeLightning(Location location) {
        return spawned(location, "lightning");
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return spawned(location, type.name());
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        return clazz.cast(spawned(location, clazz.getSimpleName()));
    }

    @Override
    public boolean hasStorm() {
        return storm;
    }

    @Override
    public void setStorm(boolean storm) {
        this.storm = storm;
        print(name + " storm " + storm);
    }

    @Override
    public boolean isThundering() {
        return thundering;
    }

    @Override
    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        print(name + " thunder " + thundering);
    }

    /**
     * Empty: the duration is ignored.
     */
    @Override
    public void setThunderDuration(int duration) {
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        // Kept as given, so getTime can return 24000 or more until a tick wraps it, whereas
        // Bukkit's getTime gives only the time of day.
        this.time = time;
        print(name + " time " + time);
    }
}
