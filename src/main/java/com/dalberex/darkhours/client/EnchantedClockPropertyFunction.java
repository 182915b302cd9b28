package com.dalberex.darkhours.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The darkhours:time item property: the time of day of the level the clock is seen in, as a
 * fraction of the 24000-tick day.
 */
@OnlyIn(Dist.CLIENT)
public class EnchantedClockPropertyFunction implements ClampedItemPropertyFunction {
    @Override
    public float unclampedCall(ItemStack stack, ClientLevel clientLevel, LivingEntity livingEntity, int seed) {
        // A held clock follows its holder's level, otherwise the level it is rendered in.
        Level level = livingEntity != null ? livingEntity.level() : clientLevel;

        if (level == null)
            return 0.f;

        return (level.getDayTime() % 24000L) / 24000.f;
    }
}
