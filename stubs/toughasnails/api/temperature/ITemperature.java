package toughasnails.api.temperature;

/** Stand-in for Tough As Nails' per-player temperature data. */
public interface ITemperature {
    enum Level {
        ICY,
        COLD,
        NEUTRAL,
        WARM,
        HOT
    }

    Level getLevel();
}
