package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the player's inventory: the nine hotbar slots and the selected one. */
public final class Inventory {
    public final ItemStack[] hotbar = new ItemStack[9];
    public int selected;

    public Inventory() {
        Arrays.fill(hotbar, ItemStack.EMPTY);
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack getItem(int slot) {
        return hotbar[slot];
    }
}
