/*
 * Temperature levels come only from setLevel, null otherwise; the enabled flag starts true.
 */
package toughasnails.api.temperature;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Tough As Nails' temperature API: keeps what its setters are given, per player. */
public final class TemperatureHelper {
    private static final Map<Player, ITemperature> TEMPERATURE = new WeakHashMap<>();
    private static boolean enabled = true;

    private TemperatureHelper() {
    }

    public static boolean isTemperatureEnabled() {
        return enabled;
    }

    public static ITemperature getTemperatureData(Player player) {
        return TEMPERATURE.get(player);
    }

    public static void setTemperatureEnabled(boolean on) {
        enabled = on;
    }

    public static void setLevel(Player player, ITemperature.Level level) {
        TEMPERATURE.put(player, () -> level);
    }
}
