package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in for the client's own player: adds the mount it may be riding. */
public final class LocalPlayer extends Player {
    /** A mount the player can charge a jump on; the stand-in needs no members. */
    public interface JumpableMount {
    }

    public JumpableMount mount;
    public float jumpRidingScale;

    public JumpableMount jumpableVehicle() {
        return mount;
    }

    public float getJumpRidingScale() {
        return jumpRidingScale;
    }
}
