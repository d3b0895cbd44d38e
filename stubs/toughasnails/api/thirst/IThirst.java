package toughasnails.api.thirst;

/** Stand-in for Tough As Nails' per-player thirst data. */
public interface IThirst {
    int getThirst();

    float getHydration();
}
