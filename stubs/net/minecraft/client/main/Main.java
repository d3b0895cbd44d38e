package net.minecraft.client.main;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in game, not the real one: loads the mod as the loader does, puts a player in from the
 * options, draws one HUD frame and saves it as a PNG.
 */
public final class Main {
    private static final Pattern CLIENT_ENTRY =
            Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        int width = 480;
        int height = 270;
        LocalPlayer player = new LocalPlayer();
        for (int i = 0; i < args.length; i += 2) {
            if (i + 1 == args.length) {
                fail("missing value for " + args[i]);
            }
            String value = args[i + 1];
            switch (args[i]) {
                case "--gameDir" -> gameDir = value;
                case "--width" -> width = Integer.parseInt(value);
                case "--height" -> height = Integer.parseInt(value);
                case "--slot" -> {
                    int slot = Integer.parseInt(value.substring(0, value.indexOf('=')));
                    if (slot < 0 || slot > 8) {
                        fail("slot outside 0 to 8: " + slot);
                    }
                    player.inventory.hotbar[slot] = stack(value.substring(value.indexOf('=') + 1));
                }
                case "--offhand" -> player.offhand = stack(value);
                case "--selected" -> player.inventory.selected = Integer.parseInt(value);
                case "--cooldown" -> player.cooldowns.items.add(value);
                case "--attack-strength" -> player.attackStrength = Float.parseFloat(value);
                case "--mount-jump" -> {
                    player.mount = new LocalPlayer.JumpableMount() {
                    };
                    player.jumpRidingScale = Float.parseFloat(value);
                }
                default -> fail("unknown option: " + args[i]);
            }
        }

        Minecraft minecraft = new Minecraft(new File(gameDir));
        try (InputStream in = Main.class.getResourceAsStream("/fabric.mod.json")) {
            // Only the first name in the client array is found and run, whereas the Fabric loader
            // runs every listed client entry point.
            Matcher entry = CLIENT_ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!entry.find()) {
                fail("fabric.mod.json names no client entry point");
            }
            ((ClientModInitializer) Class.forName(entry.group(1)).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
        minecraft.player = player;

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(width, height);
        // Draws exactly one frame with a partial tick of 1 for any argument, whereas the game
        // renders every frame from its real timer.
        HudElementRegistry.renderAll(graphics, runsNormally -> 1.0F);
        File png = new File(gameDir, "screenshots/hud.png");
        graphics.save(png);
        System.out.println("saved " + png.getPath());
    }

    /** ITEM[:COUNT], where the item id holds a colon of its own. */
    private static ItemStack stack(String spec) {
        int colon = spec.lastIndexOf(':');
        if (colon > 0 && spec.substring(colon + 1).matches("\\d+")) {
            return new ItemStack(spec.substring(0, colon), Integer.parseInt(spec.substring(colon + 1)));
        }
        return new ItemStack(spec, 1);
    }

    private static void fail(String message) {
        System.err.println("error: " + message);
        System.exit(2);
    }
}
