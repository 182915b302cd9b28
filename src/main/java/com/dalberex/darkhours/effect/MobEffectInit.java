/*
 * Declares the mod's three mob effects in a deferred register under the darkhours namespace. Each
 * holder resolves to its effect only once the register has run. The effect classes and the potions
 * refer to the effects through these holders.
 */
package com.dalberex.darkhours.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MobEffectInit {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "darkhours");

    public static final DeferredHolder<MobEffect, MentalLoadEffect> MENTAL_LOAD = MobEffectInit.MOB_EFFECTS.register(
            "mental_load",
            () -> new MentalLoadEffect(
                    MobEffectCategory.HARMFUL,
                    5516700
            )
    );

    public static final DeferredHolder<MobEffect, DigestionEffect> DIGESTION = MobEffectInit.MOB_EFFECTS.register(
            "digestion",
            () -> (DigestionEffect) new DigestionEffect(
                    MobEffectCategory.HARMFUL,
                    2565422
            ).addAttributeModifier(
                    Attributes.MOVEMENT_SPEED,
                    ResourceLocation.withDefaultNamespace("effect.digestion_slowness"),
                    -0.2f,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            )
    );

    public static final DeferredHolder<MobEffect, CountDownEffect> COUNT_DOWN = MobEffectInit.MOB_EFFECTS.register(
            "count_down",
            () -> new CountDownEffect(
                    MobEffectCategory.HARMFUL,
                    12359450
            )
    );
}
