package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the game's GUI renderer: paints fills onto an image of the GUI size and prints one
 * trace line per call. Items are blank placeholder squares; no text is drawn.
 */
public final class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Graphics2D canvas;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        canvas = image.createGraphics();
        // A dark backdrop stands for the world, so that light washes show in the saved frame.
        canvas.setColor(Color.DARK_GRAY);
        canvas.fillRect(0, 0, width, height);
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    /** Blends the colour, alpha included, over what is there. */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, argb);
        canvas.setColor(new Color(argb, true));
        canvas.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void item(Player player, ItemStack stack, int x, int y, int seed) {
        System.out.printf("item %s %d %d seed %d%n", stack.id, x, y, seed);
        canvas.setColor(Color.LIGHT_GRAY);
        canvas.fillRect(x, y, 16, 16);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only prints the trace line and paints nothing, unlike the game's renderer, which draws
        // the stack count and durability bar.
        System.out.printf("decorations %s x%d %d %d%n", stack.id, stack.count, x, y);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }
}
