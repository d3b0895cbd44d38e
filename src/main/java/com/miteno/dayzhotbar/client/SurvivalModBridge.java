/*
 * Reads a player's thirst and temperature from either of two optional survival mods through
 * reflection and turns them into small records for a HUD. Each public read tries the first mod
 * when its config flag is on. It falls back to the second mod only if the first returned null, and
 * otherwise returns null. Each mod's reflective handles are looked up lazily, once, into static
 * fields guarded by an initialized flag. Any Throwable during lookup or a later invoke sets that
 * mod's failed flag, and since nothing resets it, every later read for that mod returns null.
 */
package com.miteno.dayzhotbar.client;

import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;

/**
 * Optional, fully-reflective integration with the temperature/thirst mods.
 *
 * Neither dependency is referenced as a compile-time symbol. When a mod is present,
 * its data is read through its public API inside reflection wrapped in
 * {@code try/catch (Throwable)} with null-guards — a missing class, method or getter
 * never throws, it simply degrades to "no data".
 */
public final class SurvivalModBridge {
    /**
     * Divisor that turns raw mod values into 0..1 fractions, so a level of 14 gives 0.7; anything
     * above 20 or below 0 is clamped.
     */
    private static final float MAX_THIRST = 20.0F;
    /**
     * Length in GUI ticks of each on or off phase of the extreme-band flash, so one full blink
     * cycle lasts 8 ticks.
     */
    private static final int FLASH_TICKS = 4;

    /**
     * The level is the raw mod value, and both fractions lie in 0..1; both readers cap
     * hydrationFraction at fraction.
     */
    public record ThirstReading(int level, float fraction, float hydrationFraction) {
    }

    public record TempReading(float fraction, int color) {
    }

    /**
     * Initialized means a lookup was attempted, successful or not; failed means this mod's handles
     * must not be used.
     */
    private static boolean tanInitialized;
    private static boolean tanFailed;
    private static Method tanIsThirstEnabled;
    private static Method tanGetThirst;
    private static Method tanThirstValue;
    private static Method tanHydrationValue;
    private static Method tanIsTempEnabled;
    private static Method tanGetTempData;
    private static Method tanTempLevel;

    private static boolean lsoInitialized;
    private static boolean lsoFailed;
    private static Method lsoGetThirstCap;
    private static Method lsoThirstHydration;
    private static Method lsoThirstSaturation;
    private static Method lsoGetTempCap;
    private static Method lsoTempEnum;

    private SurvivalModBridge() {
    }

    /**
     * The config must be non-null, because it is dereferenced once the player check passes.
     */
    public static ThirstReading readThirst(Player player, HudConfig config) {
        if (player == null) {
            return null;
        }
        if (config.toughAsNailsIntegration) {
            ThirstReading tan = readTanThirst(player);
            if (tan != null) {
                return tan;
            }
        }
        // Also reached when the first mod is enabled but yields nothing, for example when its
        // thirst feature is switched off.
        if (config.legendarySurvivalIntegration) {
            return readLsoThirst(player);
        }
        return null;
    }

    /**
     * guiTicks only drives the flashing of extreme bands and does not affect the fraction.
     */
    public static TempReading readTemperature(Player player, HudConfig config, int guiTicks) {
        if (player == null) {
            return null;
        }
        if (config.toughAsNailsIntegration) {
            TempReading tan = readTanTemp(player, guiTicks);
            if (tan != null) {
                return tan;
            }
        }
        if (config.legendarySurvivalIntegration) {
            return readLsoTemp(player, guiTicks);
        }
        return null;
    }

    private static void initTan() {
        if (tanInitialized) {
            return;
        }
        // Set before the try so that a failed lookup is not retried on every frame.
        tanInitialized = true;
        try {
            Class<?> thirstHelper = Class.forName("toughasnails.api.thirst.ThirstHelper");
            Class<?> iThirst = Class.forName("toughasnails.api.thirst.IThirst");
            tanIsThirstEnabled = thirstHelper.getMethod("isThirstEnabled");
            tanGetThirst = thirstHelper.getMethod("getThirst", Player.class);
            tanThirstValue = iThirst.getMethod("getThirst");
            tanHydrationValue = iThirst.getMethod("getHydration");

            Class<?> tempHelper = Class.forName("toughasnails.api.temperature.TemperatureHelper");
            Class<?> iTemp = Class.forName("toughasnails.api.temperature.ITemperature");
            tanIsTempEnabled = tempHelper.getMethod("isTemperatureEnabled");
            tanGetTempData = tempHelper.getMethod("getTemperatureData", Player.class);
            tanTempLevel = iTemp.getMethod("getLevel");
        } catch (Throwable t) {
            tanFailed = true;
        }
    }

    private static ThirstReading readTanThirst(Player player) {
        initTan();
        if (tanFailed) {
            return null;
        }
        try {
            // Boolean.TRUE.equals treats a null or non-Boolean result as disabled without an
            // unboxing exception.
            if (!Boolean.TRUE.equals(tanIsThirstEnabled.invoke(null))) {
                return null;
            }
            Object thirst = tanGetThirst.invoke(null, player);
            if (thirst == null) {
                return null;
            }
            // Casting to Number accepts any numeric return type; a non-numeric result throws
            // ClassCastException, which the catch below turns into permanent failure.
            int level = ((Number) tanThirstValue.invoke(thirst)).intValue();
            float hydration = ((Number) tanHydrationValue.invoke(thirst)).floatValue();
            float fraction = clamp(level / MAX_THIRST);
            // For example, level 10 with hydration 16 gives fraction 0.5 and a hydration ratio of
            // 0.8, so min keeps 0.5 and the overlay never extends past the thirst fill.
            float hydrationFraction = Math.min(fraction, clamp(hydration / MAX_THIRST));
            return new ThirstReading(level, fraction, hydrationFraction);
        } catch (Throwable t) {
            // The thirst and temperature reads share this flag, so one failed call here also stops
            // temperature reads from this mod.
            tanFailed = true;
            return null;
        }
    }

    private static TempReading readTanTemp(Player player, int guiTicks) {
        initTan();
        if (tanFailed) {
            return null;
        }
        try {
            if (!Boolean.TRUE.equals(tanIsTempEnabled.invoke(null))) {
                return null;
            }
            Object data = tanGetTempData.invoke(null, player);
            if (data == null) {
                return null;
            }
            Object level = tanTempLevel.invoke(data);
            if (level == null) {
                return null;
            }
            // Matching is done on toString, so the mod's band names must equal the case labels in
            // mapTemperatureBand; any other name falls through to the neutral default.
            return mapTemperatureBand(level.toString(), guiTicks);
        } catch (Throwable t) {
            tanFailed = true;
            return null;
        }
    }

    private static void initLso() {
        if (lsoInitialized) {
            return;
        }
        // Same once-only rule as initTan: a failed lookup is never attempted again.
        lsoInitialized = true;
        try {
            Class<?> capUtil = Class.forName("sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil");
            Class<?> iThirst = Class.forName("sfiomn.legendarysurvivaloverhaul.api.thirst.IThirstCapability");
            lsoGetThirstCap = capUtil.getMethod("getThirstCapability", Player.class);
            lsoThirstHydration = iThirst.getMethod("getHydrationLevel");
            lsoThirstSaturation = iThirst.getMethod("getSaturationLevel");

            Class<?> iTemp = Class.forName("sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability");
            lsoGetTempCap = capUtil.getMethod("getTempCapability", Player.class);
            lsoTempEnum = iTemp.getMethod("getTemperatureEnum");
        } catch (Throwable t) {
            lsoFailed = true;
        }
    }

    private static ThirstReading readLsoThirst(Player player) {
        initLso();
        if (lsoFailed) {
            return null;
        }
        try {
            Object cap = lsoGetThirstCap.invoke(null, player);
            if (cap == null) {
                return null;
            }
            // This mod's hydration level plays the thirst level role and its saturation plays the
            // overlay role, both on the same 0..20 scale.
            int level = ((Number) lsoThirstHydration.invoke(cap)).intValue();
            float sat = ((Number) lsoThirstSaturation.invoke(cap)).floatValue();
            float fraction = clamp(level / MAX_THIRST);
            float hydrationFraction = Math.min(fraction, clamp(sat / MAX_THIRST));
            return new ThirstReading(level, fraction, hydrationFraction);
        } catch (Throwable t) {
            // As with the other mod, this shared flag disables both the thirst and temperature
            // reads after any error.
            lsoFailed = true;
            return null;
        }
    }

    private static TempReading readLsoTemp(Player player, int guiTicks) {
        initLso();
        if (lsoFailed) {
            return null;
        }
        try {
            Object cap = lsoGetTempCap.invoke(null, player);
            if (cap == null) {
                return null;
            }
            Object tempEnum = lsoTempEnum.invoke(cap);
            if (tempEnum == null) {
                return null;
            }
            return mapTemperatureBand(tempEnum.toString(), guiTicks);
        } catch (Throwable t) {
            lsoFailed = true;
            return null;
        }
    }

    /** Maps a temperature band name to a bar fraction and tint; extreme bands flash. Mod-agnostic. */
    private static TempReading mapTemperatureBand(String bandName, int guiTicks) {
        // Integer division makes lit alternate every 4 ticks: ticks 0 to 3 give 0 (lit), and ticks
        // 4 to 7 give 1 (dim). The dim colors differ only in their alpha byte, 0x66 instead of
        // 0xFF.
        boolean lit = ((guiTicks / FLASH_TICKS) & 1) == 0;
        return switch (bandName) {
            case "ICY", "FROSTBITE" -> new TempReading(0.1F, lit ? 0xFF4FC3F7 : 0x664FC3F7);
            case "COLD" -> new TempReading(0.3F, 0xFF64B5F6);
            case "WARM" -> new TempReading(0.75F, 0xFFE8A838);
            case "HOT", "HEAT_STROKE" -> new TempReading(1.0F, lit ? 0xFFFF3B30 : 0x66FF3B30);
            // Covers the neutral band and any unrecognized name, placing the bar at mid-scale with
            // a pale tint.
            default -> new TempReading(0.5F, 0xFFEDEDED);
        };
    }

    /**
     * Limits the value to 0..1, so a negative raw level yields 0 and an oversized one yields 1.
     */
    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
