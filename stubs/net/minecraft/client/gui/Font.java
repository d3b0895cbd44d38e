package net.minecraft.client.gui;

/** Stand-in for the game's font: the mod only hands it on, and the stand-in draws no text. */
public final class Font {
}
