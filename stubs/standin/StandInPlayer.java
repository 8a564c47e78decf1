/* Stand-in server for trying HauntedCraft here (see README): a player without a client, not Minecraft's. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * A player standing at (0.5, 64, 0.5) with health 20, food 20, level 0, in survival; each change
 * is printed. The movement flags are set by the tests.
 */
public class StandInPlayer extends Sender implements Player {
    /**
     * Effects and fire ticks stay as set, because no tick counts them down, whereas on a server
     * they wear off.
     */
    public final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();
    public final StandInInventory inventory = new StandInInventory(this, "inventory", 36);
    public final StandInInventory enderChest = new StandInInventory(this, "ender chest", 27);
    public Location location;
    public int fireTicks = 0;
    public boolean sprinting = false;
    public boolean flying = false;
    public boolean sneaking = false;
    private double health = 20;
    private int food = 20;
    private int level = 0;
    private GameMode gameMode = GameMode.SURVIVAL;

    StandInPlayer(StandInServer server, String name, StandInWorld world, boolean op) {
        super(server, name, op);
        this.location = new Location(world, 0.5, 64, 0.5);
    }

    private void changed(String what, Object value) {
        server.print(getName() + " " + what + " " + value);
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    /** The first slot's stack, or air. */
    @Override
    public ItemStack getItemInHand() {
        // Bukkit gives the stack in whichever hotbar slot the player has selected, not a fixed
        // slot.
        ItemStack item = inventory.getContents()[0];
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public double getMaxHealth() {
        // Fixed here; on a server 20 is only the default, which setMaxHealth changes.
        return 20;
    }

    /** Refuses health outside 0 to the maximum, as a server does. */
    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth())
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        this.health = health;
        changed("health", health);
    }

    /** Survival and adventure players lose that much health, down to 0; creative ones none. */
    @Override
    public void damage(double amount) {
        if (gameMode != GameMode.CREATIVE)
            setHealth(Math.max(0, health - amount));
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int level) {
        food = level;
        changed("food level", level);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        changed("level", level);
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        changed("on fire for ticks", ticks);
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        changed("game mode", mode);
    }

    @Override
    public boolean isSprinting() {
        return sprinting;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // Always replaces and returns true, where Bukkit's one-argument form returns false and
        // keeps an existing effect of that type.
        effects.put(effect.getType(), effect);
        changed("potion effect", effect.getType().getName() + " for " + effect.getDuration() + " ticks, amplifier "
                + effect.getAmplifier());
        return true;
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        server.print("effect " + effect + " played for " + getName() + " at " + StandInServer.at(location));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("sound " + sound + " played for " + getName() + " at " + StandInServer.at(location));
    }

    /**
     * Ignores the velocity, where Bukkit pushes the player.
     */
    @Override
    public void setVelocity(Vector velocity) {
    }
}
