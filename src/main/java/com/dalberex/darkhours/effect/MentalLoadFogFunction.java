/*
 * Supplies client fog for the mental load effect, with a distance that pulses over a 20-tick cycle
 * driven by the effect's remaining duration. Sky fog starts at the camera, and other fog starts
 * partway out.
 */
package com.dalberex.darkhours.effect;

import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MentalLoadFogFunction implements FogRenderer.MobEffectFogFunction {
    @Override
    public Holder<MobEffect> getMobEffect() {
        return MobEffectInit.MENTAL_LOAD;
    }

    @Override
    public void setupFog(FogRenderer.FogData fogData, LivingEntity livingEntity, MobEffectInstance mobEffectInstance, float farPlaneDistance, float partialTick) {
        MobEffectInstance mobEffectInstanceClient = livingEntity.getEffect(this.getMobEffect());
        
        // If the entity has no instance of its own, fogData is returned unchanged.
        if (mobEffectInstanceClient == null)
            return;
        
        // 0.3142 steps about pi/10 per tick, so one sine cycle spans 20 ticks: a remainder of 5
        // gives 1 and a distance of 30, and a remainder of 15 gives about -1 and a distance of 10.
        float distance = Mth.sin((mobEffectInstanceClient.getDuration() % 20) * 0.3142f);

        distance = distance * 10.f + 20.f;

        if (fogData.mode == FogRenderer.FogMode.FOG_SKY) {
            fogData.start = 0.f;
            fogData.end = distance * 0.8f;
        } else {
            fogData.start = distance * 0.4f;
            fogData.end = distance;
        }
    }

    @Override
    public float getModifiedVoidDarkness(LivingEntity livingEntity, MobEffectInstance mobEffectInstance, float voidDarkness, float partialTick) {
        // Returns zero, so this effect adds no void darkness.
        return 0.f;
    }
}
