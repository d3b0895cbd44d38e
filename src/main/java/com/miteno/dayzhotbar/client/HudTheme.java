/*
 * Pure static helpers that blend or re-alpha packed ARGB colours; they hold no state.
 */
package com.miteno.dayzhotbar.client;

/**
 * Colour helpers for the HUD. Colours are packed ARGB ints, as the game's fill calls take them.
 */
public final class HudTheme {
    private HudTheme() {
    }

    /**
     * Blends each of the four channels on its own. t is clamped to [0, 1] because callers pass raw
     * progress values, such as the mount jump scale, that can overshoot.
     */
    public static int lerp(int from, int to, float t) {
        float k = Math.max(0.0F, Math.min(1.0F, t));
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // Each channel is rounded on its own: blending 0x00 to 0xFF at t = 0.5 gives
            // round(127.5) = 128, or 0x80, in every byte.
            result |= Math.round(a + ((b - a) * k)) << shift;
        }
        return result;
    }

    /**
     * Keeps the colour's RGB under the given alpha, so an accent colour can tint a slot without
     * hiding the item in it.
     */
    public static int wash(int color, int alpha) {
        // Alpha is cut to its low byte and the colour's own alpha is dropped, so wash(0xFF5FBF4F,
        // 0x66) gives 0x665FBF4F.
        return ((alpha & 0xFF) << 24) | (color & 0xFFFFFF);
    }
}
