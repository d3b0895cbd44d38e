package net.minecraft.world.item;

/** Stand-in for the game's item stack: an item id and a count. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);

    public final String id;
    public final int count;

    public ItemStack(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public boolean isEmpty() {
        // Count only; the game also treats air as empty.
        return count <= 0;
    }
}
