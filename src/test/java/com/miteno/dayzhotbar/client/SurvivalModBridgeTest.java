/*
 * Drives SurvivalModBridge against the Tough As Nails and Legendary Survival Overhaul APIs, whose
 * static per-player maps are filled here. Thirst comes from Tough As Nails first, then Legendary
 * Survival Overhaul, then null; temperature maps each mod's band to a fraction and a colour, and
 * the extreme bands flash on an 8-tick cycle. The static enabled flags are always restored in
 * finally so they cannot leak into later tests.
 */
package com.miteno.dayzhotbar.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.miteno.dayzhotbar.client.SurvivalModBridge.TempReading;
import com.miteno.dayzhotbar.client.SurvivalModBridge.ThirstReading;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability.TemperatureEnum;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;
import toughasnails.api.temperature.ITemperature.Level;
import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.thirst.ThirstHelper;

/** Reads the survival mods' stand-ins, which this JVM has on its classpath. */
final class SurvivalModBridgeTest {
    // No game client runs in this JVM, so load() gives the defaults: both integrations on.
    private final HudConfig config = HudConfig.load();
    /**
     * JUnit builds a new test instance per test, so each test gets its own Player and finds no
     * entries for it in the static maps.
     */
    private final Player player = new Player();

    @Test
    void toughAsNailsThirstIsScaledClampedAndHydrationCapped() {
        ThirstHelper.setThirst(player, 15, 5.0F);
        // Both values are read over 20: thirst 15 gives 0.75 and hydration 5 gives 0.25.
        assertEquals(new ThirstReading(15, 0.75F, 0.25F), SurvivalModBridge.readThirst(player, config));
        ThirstHelper.setThirst(player, 10, 15.0F);
        // Hydration 15 above thirst 10 reads 0.5, capped at the thirst.
        assertEquals(new ThirstReading(10, 0.5F, 0.5F), SurvivalModBridge.readThirst(player, config));
        ThirstHelper.setThirst(player, 25, 30.0F);
        // Thirst 25 and hydration 30 both clamp to 1.
        assertEquals(new ThirstReading(25, 1.0F, 1.0F), SurvivalModBridge.readThirst(player, config));
    }

    @Test
    void thirstFallsThroughToLegendarySurvivalThenToNothing() {
        CapabilityUtil.setThirst(player, 10, 4.0F);
        // Legendary hydration 10 and saturation 4 are also read over 20, giving 0.5 and 0.2.
        ThirstReading lso = new ThirstReading(10, 0.5F, 0.2F);
        assertEquals(lso, SurvivalModBridge.readThirst(player, config));

        ThirstHelper.setThirst(player, 15, 5.0F);
        // With Tough As Nails thirst switched off, its data is skipped even though this player has
        // some, and the Legendary reading is used.
        ThirstHelper.setThirstEnabled(false);
        try {
            assertEquals(lso, SurvivalModBridge.readThirst(player, config));
        } finally {
            ThirstHelper.setThirstEnabled(true);
        }

        assertNull(SurvivalModBridge.readThirst(null, config));
        config.toughAsNailsIntegration = false;
        config.legendarySurvivalIntegration = false;
        // With both integrations off in the config, both reads are null although both mods hold
        // data for this player.
        assertNull(SurvivalModBridge.readThirst(player, config));
        assertNull(SurvivalModBridge.readTemperature(player, config, 0));
    }

    /** Ticks 0 to 3 of each 8-tick cycle are lit, ticks 4 to 7 dim where the band flashes. */
    private void assertBand(float fraction, int rgb, boolean flashes) {
        // Lit keeps full alpha; dim keeps the same RGB at alpha 0x66.
        TempReading lit = new TempReading(fraction, 0xFF000000 | rgb);
        TempReading dim = flashes ? new TempReading(fraction, 0x66000000 | rgb) : lit;
        // Ticks 3 and 4, and 7 and 8, test both edges of each half-cycle.
        for (int tick : new int[] {0, 3, 4, 7, 8}) {
            assertEquals(tick % 8 < 4 ? lit : dim, SurvivalModBridge.readTemperature(player, config, tick));
        }
    }

    @Test
    void temperatureBandsMapToFractionAndColourAndExtremesFlash() {
        // Without Tough As Nails data the reading comes from Legendary Survival Overhaul.
        CapabilityUtil.setTemperature(player, TemperatureEnum.FROSTBITE);
        // Frostbite reads as 0.1 in flashing ice blue.
        assertBand(0.1F, 0x4FC3F7, true);
        CapabilityUtil.setTemperature(player, TemperatureEnum.HEAT_STROKE);
        assertBand(1.0F, 0xFF3B30, true);
        CapabilityUtil.setTemperature(player, TemperatureEnum.NORMAL);
        assertBand(0.5F, 0xEDEDED, false);

        // Indexed by Level ordinal from ICY to HOT, so reordering that enum breaks these tables.
        float[] fractions = {0.1F, 0.3F, 0.5F, 0.75F, 1.0F};
        int[] colours = {0x4FC3F7, 0x64B5F6, 0xEDEDED, 0xE8A838, 0xFF3B30};
        for (Level level : Level.values()) {
            // Tough As Nails data, set while Legendary still holds NORMAL, takes priority over it.
            TemperatureHelper.setLevel(player, level);
            assertBand(fractions[level.ordinal()], colours[level.ordinal()], level == Level.ICY || level == Level.HOT);
        }

        TemperatureHelper.setTemperatureEnabled(false);
        try {
            // With Tough As Nails temperature off, its last level HOT is ignored and the Legendary
            // NORMAL band is read.
            assertBand(0.5F, 0xEDEDED, false);
        } finally {
            TemperatureHelper.setTemperatureEnabled(true);
        }
    }
}
