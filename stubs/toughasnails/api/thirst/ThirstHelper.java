/*
 * Thirst data comes only from setThirst, else null; the enabled flag starts true.
 */
package toughasnails.api.thirst;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Tough As Nails' thirst API: keeps what its setters are given, per player. */
public final class ThirstHelper {
    private static final Map<Player, IThirst> THIRST = new WeakHashMap<>();
    private static boolean enabled = true;

    private ThirstHelper() {
    }

    public static boolean isThirstEnabled() {
        return enabled;
    }

    public static IThirst getThirst(Player player) {
        return THIRST.get(player);
    }

    public static void setThirstEnabled(boolean on) {
        enabled = on;
    }

    public static void setThirst(Player player, int thirst, float hydration) {
        THIRST.put(player, new IThirst() {
            @Override
            public int getThirst() {
                return thirst;
            }

            @Override
            public float getHydration() {
                return hydration;
            }
        });
    }
}
