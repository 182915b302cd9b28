/*
 * Drains an entity's air on every tick while it has the mental load effect, and plays a heartbeat
 * on the client once per 20 ticks of remaining duration.
 */
package com.dalberex.darkhours.effect;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MentalLoadEffect extends MobEffect {
    public MentalLoadEffect(MobEffectCategory category, int pColor) {
        super(category, pColor);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Looks up the entity's own instance to read its remaining duration; if the entity has
        // none, no air is drained.
        MobEffectInstance mobEffectInstance = livingEntity.getEffect(MobEffectInit.MENTAL_LOAD);

        if (mobEffectInstance == null)
            return true;

        int airSupply = livingEntity.getAirSupply();

        // At 4 air or less, 5 is taken, so air can fall below zero (3 becomes -2); otherwise 7 is
        // taken (300 becomes 293).
        if (airSupply <= 4)
            livingEntity.setAirSupply(airSupply - 5);
        else
            livingEntity.setAirSupply(airSupply - 7);

        if (mobEffectInstance.getDuration() % 20 == 0) {
            if (livingEntity.level().isClientSide()) {
                livingEntity.playSound(SoundEvents.WARDEN_HEARTBEAT, 1.f, 1.f);
            }
        }

        return true;
    }
}
