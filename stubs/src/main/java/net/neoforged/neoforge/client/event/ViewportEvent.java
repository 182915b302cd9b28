// Stand-in for NeoForge's ViewportEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.material.*;
import net.neoforged.bus.api.*;

public abstract class ViewportEvent extends Event {
  public static class RenderFog extends ViewportEvent {
    private final FogRenderer.FogMode mode;
    private final FogType type;
    private final Camera camera;
    private final float farPlaneDistance;
    public RenderFog(FogRenderer.FogMode mode, FogType type, Camera camera, float farPlaneDistance) { this.mode = mode; this.type = type; this.camera = camera; this.farPlaneDistance = farPlaneDistance; }
    public FogRenderer.FogMode getMode() { return mode; }
    public FogType getType() { return type; }
    public Camera getCamera() { return camera; }
    /**
     * Always 0 in this stub; NeoForge returns the frame's partial tick.
     */
    public double getPartialTick() { return 0; }
    public float getFarPlaneDistance() { return farPlaneDistance; }
  }
}
