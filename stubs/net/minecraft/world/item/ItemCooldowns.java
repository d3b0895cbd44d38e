package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the game's cooldown tracker: the item ids now on cooldown. */
public final class ItemCooldowns {
    public final Set<String> items = new HashSet<>();

    public boolean isOnCooldown(ItemStack stack) {
        return items.contains(stack.id);
    }
}
