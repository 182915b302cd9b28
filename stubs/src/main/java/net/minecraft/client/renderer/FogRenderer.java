// Stand-in for the game's FogRenderer.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public class FogRenderer {
  public static final List<MobEffectFogFunction> MOB_EFFECT_FOG = new ArrayList<>();
  public static FogMode mode = FogMode.FOG_TERRAIN;
  public static float farPlaneDistance = 192;
  public enum FogMode { FOG_SKY, FOG_TERRAIN }
  public static class FogData {
    public final FogMode mode;
    public float start, end;
    public FogData(FogMode mode) { this.mode = mode; }
  }
  public interface MobEffectFogFunction {
    Holder<MobEffect> getMobEffect();
    void setupFog(FogData fogData, LivingEntity entity, MobEffectInstance instance, float farPlaneDistance, float partialTick);
    default float getModifiedVoidDarkness(LivingEntity entity, MobEffectInstance instance, float voidDarkness, float partialTick) { return voidDarkness; }
  }
  /**
   * Returns fog data already set up, not the matching function, and tests only whether the effect
   * is present.
   */
  public static FogData getPriorityFogFunction(Entity entity, float partialTick) {
    if (!(entity instanceof LivingEntity living)) return null;
    for (MobEffectFogFunction f : MOB_EFFECT_FOG) {
      MobEffectInstance instance = living.getEffect(f.getMobEffect());
      if (instance == null) continue;
      FogData data = new FogData(mode);
      f.setupFog(data, living, instance, farPlaneDistance, partialTick);
      return data;
    }
    return null;
  }
}
