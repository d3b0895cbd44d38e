package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

/** Stand-in for the loader's ids of the game's own HUD elements. */
public final class VanillaHudElements {
    public static final Identifier HOTBAR = new Identifier("minecraft", "hotbar");

    private VanillaHudElements() {
    }
}
