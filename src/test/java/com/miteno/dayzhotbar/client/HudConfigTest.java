/*
 * Checks how HudConfig.load reads and rewrites config/dayz_hotbar.properties under a fresh
 * temporary game directory. Each test first builds a client on that directory, which becomes
 * Minecraft.getInstance(), then reads the written file back with Properties to check its keys and
 * values.
 */
package com.miteno.dayzhotbar.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class HudConfigTest {
    @TempDir
    Path gameDir;

    private Path file;

    @BeforeEach
    void startGame() {
        // The constructor stores itself as the shared instance, so each test replaces the previous
        // test's client and directory.
        new Minecraft(gameDir.toFile());
        file = gameDir.resolve("config/dayz_hotbar.properties");
    }

    private Properties written() throws IOException {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            props.load(in);
        }
        return props;
    }

    @Test
    void freshGameDirectoryGetsAllFourteenKeysTrue() throws IOException {
        HudConfig.load();
        Properties props = written();
        // All fourteen keys are written even though no file existed before.
        assertEquals(14, props.size());
        props.values().forEach(value -> assertEquals("true", value));
    }

    @Test
    void shortFileIsRewrittenKeepingItsValuesAndOnlyTrueReadsTrue() throws IOException {
        Files.createDirectories(file.getParent());
        // Properties keeps the trailing space of " TRUE ", so showAir reading true means the value
        // is trimmed and matched without case, while yes reads false.
        Files.writeString(file, "enableHotbar=false\nshowXp=yes\nshowAir= TRUE \n");
        HudConfig config = HudConfig.load();
        assertFalse(config.enableHotbar);
        assertFalse(config.showXp);
        assertTrue(config.showAir);
        // A key absent from the file reads true.
        assertTrue(config.showFood);

        Properties props = written();
        assertEquals(14, props.size());
        assertEquals("false", props.getProperty("enableHotbar"));
        assertEquals("false", props.getProperty("showXp"));
        assertEquals("true", props.getProperty("showAir"));
    }

    @Test
    void eachStatFollowsItsShowKey() throws IOException {
        Files.createDirectories(file.getParent());
        for (Stat off : Stat.values()) {
            // Turns HEALTH into Health, so the show keys must use that casing; each pass
            // overwrites the file with only that one key off.
            String name = off.name().charAt(0) + off.name().substring(1).toLowerCase();
            Files.writeString(file, "show" + name + "=false\n");
            HudConfig config = HudConfig.load();
            for (Stat stat : Stat.values()) {
                assertEquals(stat != off, config.isStatEnabled(stat), off + " off, " + stat);
            }
        }
    }
}
