/*
 * Runs the game from net.minecraft.client.main.Main in a child JVM for each scenario, passing
 * player state as options, and checks the fill and item lines it prints for the control bar's
 * layout and colours. configure writes a one-key properties file into the temporary game directory
 * before play, so a test controls the config the mod loads at start. The last test calls
 * HotbarRenderer's layout helpers directly for a 480x270 screen.
 */
package com.miteno.dayzhotbar.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game, which loads the mod from fabric.mod.json, and reads its trace. */
final class ControlBarTest {
    @TempDir
    Path gameDir;

    /**
     * Uses the running JVM's java binary with target/classes as the classpath, so the mod and the
     * game classes must already be compiled there.
     */
    private String play(String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", "target/classes",
                "net.minecraft.client.main.Main", "--gameDir", gameDir.toString()));
        command.addAll(List.of(options));
        Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
        String trace = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The output is read to the end before waiting, so the child never blocks on a full pipe;
        // a nonzero exit, such as 2 from Main's fail, fails the test with the whole trace, stderr
        // included.
        assertEquals(0, game.waitFor(), trace);
        return trace;
    }

    private void configure(String line) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The file holds only this one key; HudConfigTest shows the other keys then read as true.
        Files.writeString(gameDir.resolve("config/dayz_hotbar.properties"), line + "\n");
    }

    @Test
    void controlBarReplacesVanillaHotbarAndTintsTheActiveSlot() throws Exception {
        String ready = play("--slot", "0=minecraft:stone:64", "--selected", "0");
        assertTrue(Files.isRegularFile(gameDir.resolve("config/dayz_hotbar.properties")));
        // The vanilla placeholder would start at (480 - 182) / 2 = 149 and 270 - 22 = 248, so its
        // absence shows the control bar replaced it.
        assertFalse(ready.contains("fill 149 248 331 270"), ready);
        // Slot 0 spans x 121 to 143 and y 233 to 255; the selected slot with a full attack
        // strength gets the green accent at alpha 0x66.
        assertTrue(ready.contains("fill 121 233 143 255 #665FBF4F"), ready);
        // Items sit 3 px inside their slot, at 124, 236, with seed slot + 1, and the count
        // decoration follows straight after.
        assertTrue(ready.contains("item minecraft:stone 124 236 seed 1\ndecorations minecraft:stone x64 124 236"), ready);
        // An empty unselected slot gets a faint 0x18 white wash; slots are 23 px apart, so slot 1
        // starts at 144.
        assertTrue(ready.contains("fill 144 233 166 255 #18FFFFFF"), ready);
        // The offhand slot sits at 336, ending one short of the right edge 359.
        assertTrue(ready.contains("fill 336 233 358 255 #18FFFFFF"), ready);

        String swapped = play("--slot", "0=minecraft:stone", "--selected", "1", "--attack-strength", "0",
                "--offhand", "minecraft:shield");
        // Occupied but unselected, slot 0 now gets the stronger 0x22 white wash.
        assertTrue(swapped.contains("fill 121 233 143 255 #22FFFFFF"), swapped);
        // Attack strength 0 right after a swap gives the newly selected slot the amber swap accent
        // instead of green.
        assertTrue(swapped.contains("fill 144 233 166 255 #66E8C33A"), swapped);
        // The offhand item is drawn with seed 10, after the nine hotbar seeds 1 to 9.
        assertTrue(swapped.contains("fill 336 233 358 255 #22FFFFFF\nitem minecraft:shield 339 236 seed 10"), swapped);

        String cooling = play("--slot", "0=minecraft:ender_pearl:16", "--selected", "0",
                "--cooldown", "minecraft:ender_pearl");
        // A selected item on cooldown takes the red accent over the green one.
        assertTrue(cooling.contains("fill 121 233 143 255 #66E04040"), cooling);
    }

    @Test
    void jumpBarFillsToTheMountChargeUnlessSwitchedOff() throws Exception {
        String riding = play("--mount-jump", "0.5");
        // The jump bar runs 3 px high at y 228, 5 px above the slots; the dark track spans 121 to
        // 327, 206 px, and a 0.5 charge fills 121 + 103 = 224.
        assertTrue(riding.contains("fill 121 228 327 231 #9E0C0C0C\nfill 121 228 224 231 #FFA4C145"), riding);
        // With no mount, nothing is drawn at y 228.
        assertFalse(play().contains("fill 121 228"));

        configure("showJumpBar=false");
        String hidden = play("--mount-jump", "0.5");
        // Hiding the jump bar leaves the slot row drawn at 233.
        assertTrue(hidden.contains("fill 121 233 143 255"), hidden);
        assertFalse(hidden.contains("fill 121 228"), hidden);
    }

    @Test
    void disabledHotbarLeavesTheVanillaOne() throws Exception {
        configure("enableHotbar=false");
        String vanilla = play("--slot", "0=minecraft:stone");
        // The fallback draws the grey placeholder and no slot of the control bar appears.
        assertTrue(vanilla.contains("fill 149 248 331 270"), vanilla);
        assertFalse(vanilla.contains("fill 121 233"), vanilla);
    }

    @Test
    void layoutCentresTheBarAboveTheBottomMargin() {
        // (480 - 238) / 2 = 121 and 121 + 238 = 359; the bottom edge keeps a 15 px margin, 270 -
        // 15 = 255, and the top is one 22 px slot above it.
        assertEquals(238, HotbarRenderer.totalWidth());
        assertEquals(121, HotbarRenderer.leftEdge(480));
        assertEquals(359, HotbarRenderer.rightEdge(480));
        assertEquals(233, HotbarRenderer.topEdge(270));
        assertEquals(255, HotbarRenderer.bottomEdge(270));
        LocalPlayer player = new LocalPlayer();
        assertFalse(HotbarRenderer.hasJumpBar(player));
        player.mount = new LocalPlayer.JumpableMount() {
        };
        assertTrue(HotbarRenderer.hasJumpBar(player));
    }
}
