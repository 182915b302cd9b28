/*
 * Rings a bell at the affected entity once every 40 ticks while the effect lasts. The sound plays
 * only on the client side, and the effect changes nothing else.
 */
package com.dalberex.darkhours.effect;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CountDownEffect extends MobEffect {
    protected CountDownEffect(MobEffectCategory category, int pColor) {
        super(category, pColor);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        // Gates applyEffectTick so that it runs only on tick counts that divide by 40, such as 40,
        // 80 and 120.
        return tickCount % 40 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if (livingEntity.level().isClientSide())
            livingEntity.playSound(SoundEvents.BELL_BLOCK, 1.f, 1.f);

        return true;
    }
}
