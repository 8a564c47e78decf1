/* Stand-in server for trying HauntedCraft here (see README): an inventory of slots, not Minecraft's. */
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots of stacks of up to 64 items; each change prints what the inventory holds. */
public class StandInInventory implements PlayerInventory {
    private final ItemStack[] slots;
    private final StandInPlayer owner;
    private final String name;

    StandInInventory(StandInPlayer owner, String name, int size) {
        this.owner = owner;
        this.name = name;
        this.slots = new ItemStack[size];
    }

    private void changed() {
        StringBuilder text = new StringBuilder();
        for (ItemStack item : slots)
            if (item != null)
                text.append(" ").append(item.getType()).append(" x").append(item.getAmount());
        owner.server.print(owner.getName() + " " + name + ":" + (text.length() == 0 ? " empty" : text));
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++)
            contents[i] = slots[i] == null ? null : slots[i].clone();
        return contents;
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; i++)
            slots[i] = null;
        changed();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    // The first pass tops up stacks of the same type, the second fills empty slots.
                    if (pass == 0 ? slots[slot] != null && slots[slot].getType() == items[i].getType()
                            : slots[slot] == null) {
                        if (slots[slot] == null)
                            slots[slot] = new ItemStack(items[i].getType(), 0);
                        // Every type stacks to 64 here, where Bukkit caps a stack at its
                        // material's maximum, such as 16 for eggs or 1 for tools; stacks also join
                        // on type alone, ignoring data and meta.
                        int moved = Math.min(amount, 64 - slots[slot].getAmount());
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            if (amount > 0)
                left.put(i, new ItemStack(items[i].getType(), amount));
        }
        changed();
        return left;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                // Matches on type alone, where Bukkit removes only stacks that are similar in data
                // and meta.
                if (slots[slot] != null && slots[slot].getType() == items[i].getType()) {
                    int moved = Math.min(amount, slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() - moved);
                    amount -= moved;
                    if (slots[slot].getAmount() == 0)
                        slots[slot] = null;
                }
            }
            if (amount > 0)
                left.put(i, new ItemStack(items[i].getType(), amount));
        }
        changed();
        return left;
    }

    @Override
    public boolean contains(int materialId, int amount) {
        for (ItemStack item : slots)
            if (item != null && item.getTypeId() == materialId)
                amount -= item.getAmount();
        return amount <= 0;
    }
}
