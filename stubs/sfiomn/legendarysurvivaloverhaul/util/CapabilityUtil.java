/*
 * Per-player thirst and temperature data sit in weak maps filled only by the setters; getters give
 * null for players never set.
 */
package sfiomn.legendarysurvivaloverhaul.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.api.thirst.IThirstCapability;

/**
 * Stand-in for Legendary Survival Overhaul's capability lookups: keeps what its setters are given,
 * per player.
 */
public final class CapabilityUtil {
    private static final Map<Player, IThirstCapability> THIRST = new WeakHashMap<>();
    private static final Map<Player, ITemperatureCapability> TEMPERATURE = new WeakHashMap<>();

    private CapabilityUtil() {
    }

    public static IThirstCapability getThirstCapability(Player player) {
        return THIRST.get(player);
    }

    public static ITemperatureCapability getTempCapability(Player player) {
        return TEMPERATURE.get(player);
    }

    public static void setThirst(Player player, int hydration, float saturation) {
        THIRST.put(player, new IThirstCapability() {
            @Override
            public int getHydrationLevel() {
                return hydration;
            }

            @Override
            public float getSaturationLevel() {
                return saturation;
            }
        });
    }

    public static void setTemperature(Player player, ITemperatureCapability.TemperatureEnum band) {
        TEMPERATURE.put(player, () -> band);
    }
}
