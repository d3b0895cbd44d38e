package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's player: state the HUD reads, set directly by the stand-in game. */
public class Player {
    public final Inventory inventory = new Inventory();
    public final ItemCooldowns cooldowns = new ItemCooldowns();
    public ItemStack offhand = ItemStack.EMPTY;
    public float attackStrength = 1.0F;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    /** The game refills this over time; the stand-in holds one value for the frame. */
    public float getAttackStrengthScale(float partialTick) {
        return attackStrength;
    }
}
