/*
 * Registers two potions in the darkhours namespace that apply the count down effect, one for 600
 * ticks and one for 1600 ticks.
 */
package com.dalberex.darkhours.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PotionInit {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(BuiltInRegistries.POTION, "darkhours");

    public static final DeferredHolder<Potion, Potion> REWINDING_POTION = PotionInit.POTIONS.register(
        "rewinding",
        () -> new Potion(
            new MobEffectInstance(MobEffectInit.COUNT_DOWN, 600)
        )
    );

    public static final DeferredHolder<Potion, Potion> LONG_REWINDING_POTION = PotionInit.POTIONS.register(
        "long_rewinding",
        () -> new Potion(
            "rewinding",
            new MobEffectInstance(MobEffectInit.COUNT_DOWN, 1600)
        )
    );
}
