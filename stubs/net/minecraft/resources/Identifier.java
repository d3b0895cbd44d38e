package net.minecraft.resources;

/** Stand-in for the game's namespaced id. */
public record Identifier(String namespace, String path) {
}
