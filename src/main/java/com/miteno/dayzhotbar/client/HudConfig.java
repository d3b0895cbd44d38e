/*
 * Holds the HUD on/off switches as public booleans, read from a properties file in the game
 * directory's config folder. get calls load on first use and caches the result for the session.
 * load starts from all-true defaults, overlays whatever the file holds, and rewrites the file when
 * it is absent or has too few entries. Calling load directly returns a fresh object without
 * replacing the cached one, so callers of get keep seeing the first values.
 */
package com.miteno.dayzhotbar.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/**
 * Client config persisted as a simple properties file at config/dayz_hotbar.properties.
 */
public final class HudConfig {
    private static final String FILE_NAME = "dayz_hotbar.properties";

    /**
     * Stays null until the first get call.
     */
    private static HudConfig instance;

    public boolean enableHotbar = true;
    public boolean enablePlayerPanel = true;
    public boolean enableStatusRow = true;
    public boolean showJumpBar = true;
    public boolean showEffects = true;
    public boolean showHealth = true;
    public boolean showFood = true;
    public boolean showWater = true;
    public boolean showTemperature = true;
    public boolean showAir = true;
    public boolean showAbsorption = true;
    public boolean showXp = true;
    public boolean toughAsNailsIntegration = true;
    public boolean legendarySurvivalIntegration = true;

    private HudConfig() {
    }

    public static HudConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static HudConfig load() {
        // Fields start at their declared defaults, so each early return below hands back an
        // all-true config.
        HudConfig cfg = new HudConfig();
        Path path = configPath();
        // Without a game directory there is nowhere to read or write, so defaults come back and
        // nothing is saved.
        if (path == null) {
            return cfg;
        }

        Properties props = new Properties();
        boolean exists = Files.isRegularFile(path);
        if (exists) {
            try (InputStream in = Files.newInputStream(path)) {
                props.load(in);
            } catch (IOException ignored) {
                return cfg;
            }
        }

        cfg.enableHotbar = parseBool(props, "enableHotbar", true);
        cfg.enablePlayerPanel = parseBool(props, "enablePlayerPanel", true);
        cfg.enableStatusRow = parseBool(props, "enableStatusRow", true);
        cfg.showJumpBar = parseBool(props, "showJumpBar", true);
        cfg.showEffects = parseBool(props, "showEffects", true);
        cfg.showHealth = parseBool(props, "showHealth", true);
        cfg.showFood = parseBool(props, "showFood", true);
        cfg.showWater = parseBool(props, "showWater", true);
        cfg.showTemperature = parseBool(props, "showTemperature", true);
        cfg.showAir = parseBool(props, "showAir", true);
        cfg.showAbsorption = parseBool(props, "showAbsorption", true);
        cfg.showXp = parseBool(props, "showXp", true);
        cfg.toughAsNailsIntegration = parseBool(props, "toughAsNailsIntegration", true);
        cfg.legendarySurvivalIntegration = parseBool(props, "legendarySurvivalIntegration", true);

        // Write back when the file is missing or lacks some keys, so it self-heals while keeping
        // the values already loaded from it.
        if (!exists || props.size() < 14) {
            save(cfg, path);
        }
        return cfg;
    }

    public boolean isStatEnabled(Stat stat) {
        // A switch expression over an enum with no default, so these seven cases cover every Stat
        // constant, and adding a constant without a case here stops compilation.
        return switch (stat) {
            case HEALTH -> showHealth;
            case FOOD -> showFood;
            case WATER -> showWater;
            case TEMPERATURE -> showTemperature;
            case AIR -> showAir;
            case ABSORPTION -> showAbsorption;
            case XP -> showXp;
        };
    }

    private static boolean parseBool(Properties props, String key, boolean fallback) {
        String raw = props.getProperty(key);
        // A missing key uses the fallback, while a key that is present is parsed strictly.
        if (raw == null) {
            return fallback;
        }
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a value such as
        // "yes" or "1" reads as false, not as the fallback.
        return Boolean.parseBoolean(raw.trim());
    }

    private static Path configPath() {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.gameDirectory == null) {
            return null;
        }
        // Resolves to the game directory's config/dayz_hotbar.properties.
        return mc.gameDirectory.toPath().resolve("config").resolve(FILE_NAME);
    }

    /**
     * Writes all fourteen keys from cfg and replaces the whole file, so any other keys in it are
     * dropped.
     */
    private static void save(HudConfig cfg, Path path) {
        Properties props = new Properties();
        props.setProperty("enableHotbar", Boolean.toString(cfg.enableHotbar));
        props.setProperty("enablePlayerPanel", Boolean.toString(cfg.enablePlayerPanel));
        props.setProperty("enableStatusRow", Boolean.toString(cfg.enableStatusRow));
        props.setProperty("showJumpBar", Boolean.toString(cfg.showJumpBar));
        props.setProperty("showEffects", Boolean.toString(cfg.showEffects));
        props.setProperty("showHealth", Boolean.toString(cfg.showHealth));
        props.setProperty("showFood", Boolean.toString(cfg.showFood));
        props.setProperty("showWater", Boolean.toString(cfg.showWater));
        props.setProperty("showTemperature", Boolean.toString(cfg.showTemperature));
        props.setProperty("showAir", Boolean.toString(cfg.showAir));
        props.setProperty("showAbsorption", Boolean.toString(cfg.showAbsorption));
        props.setProperty("showXp", Boolean.toString(cfg.showXp));
        props.setProperty("toughAsNailsIntegration", Boolean.toString(cfg.toughAsNailsIntegration));
        props.setProperty("legendarySurvivalIntegration", Boolean.toString(cfg.legendarySurvivalIntegration));
        try {
            // Creates the config folder first, so the file can be written on a fresh install.
            Files.createDirectories(path.getParent());
            try (OutputStream out = Files.newOutputStream(path)) {
                props.store(out, "DayZ Hotbar client configuration");
            }
        } catch (IOException ignored) {
            // Non-fatal: the in-memory values stand for this session.
        }
    }
}
