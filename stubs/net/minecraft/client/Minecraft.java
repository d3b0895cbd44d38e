package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game's client: not the game, only the fields the mod reads. */
public final class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public File gameDirectory;
    public Font font = new Font();

    /** The game creates one client at start; it becomes the instance. */
    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    /** Null until a client is created. */
    public static Minecraft getInstance() {
        return instance;
    }
}
