/*
 * Lists the stats whose display each config show key switches on or off independently.
 */
package com.miteno.dayzhotbar.client;

/**
 * The player stats that HudConfig can show or hide one by one, each through its show* key.
 */
public enum Stat {
    HEALTH,
    FOOD,
    WATER,
    TEMPERATURE,
    AIR,
    ABSORPTION,
    XP
}
