package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the loader's HUD registry: the HUD elements in draw order. Its vanilla hotbar is a
 * placeholder, one grey 182x22 fill centred at the bottom of the screen.
 */
public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        ELEMENTS.put(VanillaHudElements.HOTBAR, (graphics, delta) -> {
            int left = (graphics.guiWidth() - 182) / 2;
            graphics.fill(left, graphics.guiHeight() - 22, left + 182, graphics.guiHeight(), 0xFF808080);
        });
    }

    private HudElementRegistry() {
    }

    /** The replacement is handed the element it replaces, so it can draw that one instead. */
    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }

    /** Called by the stand-in game once a frame. */
    public static void renderAll(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        ELEMENTS.values().forEach(element -> element.render(graphics, delta));
    }
}
