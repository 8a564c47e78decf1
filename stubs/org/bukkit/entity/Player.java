/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player extends Entity, CommandSender {
    String getName();

    String getDisplayName();

    Server getServer();

    World getWorld();

    Location getLocation();

    PlayerInventory getInventory();

    Inventory getEnderChest();

    ItemStack getItemInHand();

    double getHealth();

    double getMaxHealth();

    void setHealth(double health);

    void damage(double amount);

    int getFoodLevel();

    void setFoodLevel(int level);

    int getLevel();

    void setLevel(int level);

    void setFireTicks(int ticks);

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean isSprinting();

    boolean isFlying();

    boolean isSneaking();

    boolean addPotionEffect(PotionEffect effect);

    void playEffect(Location location, Effect effect, int data);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
