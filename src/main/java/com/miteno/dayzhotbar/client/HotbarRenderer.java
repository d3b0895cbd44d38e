/*
 * Lays out and draws a ten-slot bar centered near the bottom of the screen. It holds nine hotbar
 * slots from the player's inventory, a separator gap, then the offhand slot, plus an optional
 * charge bar above it when the player rides a jumpable vehicle. The public edge helpers share one
 * geometry, so other HUD code can place itself around the bar, and render draws every slot at
 * those same coordinates. Only the selected slot gets a colored wash; drawSlot treats a color of 0
 * as "not selected".
 */
package com.miteno.dayzhotbar.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the vanilla hotbar as a dedicated DayZ control bar, backed by real vanilla slot items.
 */
public final class HotbarRenderer {
    /**
     * Step between slot origins, one pixel more than BOX, so neighbouring boxes have a one-pixel
     * gap between them.
     */
    private static final int PITCH = 23;
    private static final int BOX = 22;
    private static final int SEPARATOR = 8;
    private static final int MARGIN = 14;
    private static final int ACTIVE_WASH_ALPHA = 0x66;

    private HotbarRenderer() {
    }

    public static int totalWidth() {
        // Nine pitches, the separator, then one pitch for the offhand: 207 + 8 + 23 = 238 pixels.
        return (9 * PITCH) + SEPARATOR + PITCH;
    }

    public static int leftEdge(int screenWidth) {
        // Centers the bar; for a 480-wide screen this is (480 - 238) / 2 = 121, with an odd
        // remainder rounded down.
        return (screenWidth - totalWidth()) / 2;
    }

    public static int rightEdge(int screenWidth) {
        return leftEdge(screenWidth) + totalWidth();
    }

    public static int topEdge(int screenHeight) {
        // At height 270 the bar top is 270 - 14 - 23 = 233.
        return screenHeight - MARGIN - PITCH;
    }

    public static int bottomEdge(int screenHeight) {
        return screenHeight - MARGIN - 1;
    }

    /** Whether a mount jump bar is currently occupying the strip above the hotbar. */
    public static boolean hasJumpBar(LocalPlayer player) {
        return player != null && player.jumpableVehicle() != null;
    }

    /** Returns whether the hotbar was rendered. */
    public static boolean render(GuiGraphicsExtractor graphics, Minecraft minecraft,
                                 int screenWidth, int screenHeight, float swapProgress) {
        LocalPlayer player = minecraft.player;
        // With no player there is no inventory to draw, and false tells the caller nothing was
        // drawn.
        if (player == null) {
            return false;
        }

        Inventory inventory = player.getInventory();
        int selected = inventory.getSelectedSlot();
        int hotbarWidth = 9 * PITCH;
        int left = leftEdge(screenWidth);
        int top = topEdge(screenHeight);

        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getItem(i);
            boolean active = i == selected;
            // A color of 0 makes drawSlot use the plain wash; the last argument numbers the hotbar
            // slots 1 to 9, and the offhand gets 10.
            drawSlot(graphics, minecraft, player, left + (i * PITCH), top, stack,
                    active ? activeColor(player, stack, swapProgress) : 0, stack.isEmpty(), i + 1);
        }

        int offhandX = left + hotbarWidth + SEPARATOR;
        ItemStack offhand = player.getOffhandItem();
        drawSlot(graphics, minecraft, player, offhandX, top, offhand, 0, offhand.isEmpty(), 10);

        if (HudConfig.get().showJumpBar && hasJumpBar(player)) {
            // Width 206 ends exactly at the right side of the ninth box (8 × 23 + 22).
            drawJumpBar(graphics, left, top, hotbarWidth - 1, player.getJumpRidingScale());
        }
        return true;
    }

    /**
     * Draws the mount jump charge bar in the strip directly above the hotbar, aligned with its
     * row.
     */
    private static void drawJumpBar(GuiGraphicsExtractor graphics, int x, int hotbarTop, int width, float scale) {
        int barH = 3;
        // The bar covers rows top - 5 to top - 3, leaving a two-pixel gap above the boxes.
        int y = hotbarTop - 5;
        graphics.fill(x, y, x + width, y + barH, 0x9E0C0C0C);
        // Scale is clamped to 0..1; at 0.5 with width 206 this fills 103 pixels.
        int filled = Math.round(width * Math.max(0.0F, Math.min(1.0F, scale)));
        if (filled > 0) {
            int color = HudTheme.lerp(0xFFE8C33A, 0xFF5FBF4F, scale);
            graphics.fill(x, y, x + filled, y + barH, color);
        }
    }

    /** Cooldown takes priority over the swap accent so lockout state stays visible. */
    private static int activeColor(LocalPlayer player, ItemStack stack, float swapProgress) {
        // Only non-empty stacks are checked for cooldown; an empty selected slot goes straight to
        // the swap ramp.
        if (!stack.isEmpty() && player.getCooldowns().isOnCooldown(stack)) {
            return 0xFFE04040;
        }
        return HudTheme.lerp(0xFFE8C33A, 0xFF5FBF4F, swapProgress);
    }

    private static void drawSlot(GuiGraphicsExtractor graphics, Minecraft minecraft, LocalPlayer player,
                                 int x, int y, ItemStack stack, int activeColor, boolean empty,
                                 int seed) {
        // A selected slot gets its color at ACTIVE_WASH_ALPHA; other slots get a faint fixed wash,
        // fainter when empty.
        int wash = activeColor != 0 ? HudTheme.wash(activeColor, ACTIVE_WASH_ALPHA)
                : (empty ? 0x18FFFFFF : 0x22FFFFFF);
        graphics.fill(x, y, x + BOX, y + BOX, wash);
        if (!stack.isEmpty()) {
            // Centers the 16-pixel item in the 22-pixel box, an offset of 3 on each axis.
            int itemX = x + ((BOX - 16) / 2);
            int itemY = y + ((BOX - 16) / 2);
            graphics.item(player, stack, itemX, itemY, seed);
            graphics.itemDecorations(minecraft.font, stack, itemX, itemY);
        }
    }
}
