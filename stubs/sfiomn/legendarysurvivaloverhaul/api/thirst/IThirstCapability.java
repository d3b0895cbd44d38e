package sfiomn.legendarysurvivaloverhaul.api.thirst;

/** Stand-in for Legendary Survival Overhaul's per-player thirst data. */
public interface IThirstCapability {
    int getHydrationLevel();

    float getSaturationLevel();
}
