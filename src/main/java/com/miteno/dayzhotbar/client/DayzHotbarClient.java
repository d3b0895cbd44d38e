/*
 * Loads the HUD config once at client start, then swaps the registry's hotbar element for a
 * wrapper that draws the mod's control bar every frame. The wrapper keeps the element it replaced
 * and falls back to it when enableHotbar is off, when there is no player yet, or when
 * HotbarRenderer.render returns false.
 */
package com.miteno.dayzhotbar.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * The client entry point named in fabric.mod.json: loads the config and puts the control bar in
 * the vanilla hotbar's place.
 */
public final class DayzHotbarClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Loading here writes the config file on the first start.
        HudConfig.get();
        HudElementRegistry.replaceElement(VanillaHudElements.HOTBAR, vanilla -> (graphics, delta) -> {
            Minecraft minecraft = Minecraft.getInstance();
            LocalPlayer player = minecraft.player;
            // Attack strength drops to 0 when the held item changes and refills to 1, which is the
            // swap accent's progress.
            boolean drawn = HudConfig.get().enableHotbar && player != null
                    && HotbarRenderer.render(graphics, minecraft, graphics.guiWidth(), graphics.guiHeight(),
                            player.getAttackStrengthScale(delta.getGameTimeDeltaPartialTick(false)));
            // Falling back here means a switched-off or undrawable bar never leaves the screen
            // with no hotbar at all.
            if (!drawn) {
                vanilla.render(graphics, delta);
            }
        });
    }
}
