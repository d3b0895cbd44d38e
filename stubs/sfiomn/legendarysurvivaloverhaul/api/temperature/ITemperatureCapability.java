package sfiomn.legendarysurvivaloverhaul.api.temperature;

/** Stand-in for Legendary Survival Overhaul's per-player temperature data. */
public interface ITemperatureCapability {
    enum TemperatureEnum {
        FROSTBITE,
        COLD,
        NORMAL,
        HOT,
        HEAT_STROKE
    }

    TemperatureEnum getTemperatureEnum();
}
