/* Stand-in server for trying HauntedCraft here (see README): a block of the flat world, not Minecraft's. */
package standin;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.ItemStack;

/** A place in a world; equal to any other block at the same place. */
public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static List<Integer> key(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    @Override
    public Block getRelative(BlockFace face) {
        return new StandInBlock(world, x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public Material getType() {
        return world.typeAt(x, y, z);
    }

    @Override
    public int getTypeId() {
        return getType().getId();
    }

    @Override
    public void setType(Material type) {
        world.types.put(key(x, y, z), type);
        world.print("block at " + StandInServer.at(getLocation()) + " set to " + type);
    }

    @Override
    public byte getData() {
        Byte data = world.data.get(key(x, y, z));
        return data == null ? 0 : data;
    }

    @Override
    public void setData(byte data) {
        world.data.put(key(x, y, z), data);
        world.print("block at " + StandInServer.at(getLocation()) + " data set to " + data);
    }

    /** Drops the block as an item and leaves air; false for air. */
    @Override
    public boolean breakNaturally() {
        if (getType() == Material.AIR)
            return false;
        // Drops the block itself, while Bukkit drops what breaking yields, such as cobblestone for
        // stone.
        world.dropItemNaturally(getLocation(), new ItemStack(getType(), 1));
        setType(Material.AIR);
        return true;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Biome getBiome() {
        // Always plains here, while Bukkit reads the biome of the block's column.
        return Biome.PLAINS;
    }

    @Override
    public byte getLightLevel() {
        // Full light at y 64 and up and dark below, while Bukkit gives the game's computed light.
        return (byte) (y >= 64 ? 15 : 0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInBlock && ((StandInBlock) other).world == world
                && ((StandInBlock) other).x == x && ((StandInBlock) other).y == y && ((StandInBlock) other).z == z;
    }

    @Override
    public int hashCode() {
        return key(x, y, z).hashCode();
    }
}
