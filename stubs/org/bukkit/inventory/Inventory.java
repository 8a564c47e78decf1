/* Stand-in of the Bukkit API for building and trying HauntedCraft here (see README); not Bukkit. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    /** A copy of the slots, null where a slot is empty. */
    ItemStack[] getContents();

    void clear();

    /** Fills matching stacks, then empty slots; returns what did not fit. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Removes as many items as each stack holds; returns what could not be removed. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    /** True when the stacks of this id hold at least amount items in all. */
    boolean contains(int materialId, int amount);
}
