package com.dalberex.darkhours.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Its slowness is the movement speed modifier that MobEffectInit adds when registering it.
 */
public class DigestionEffect extends MobEffect {
    public DigestionEffect(MobEffectCategory category, int pColor) {
        super(category, pColor);
    }
}
