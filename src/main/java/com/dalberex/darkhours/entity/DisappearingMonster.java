/*
 * Base class for monsters that exist only in a night-time window. Every 10 ticks the server checks
 * the time and removes the monster when the day time leaves that window, or when a time stored on
 * the overworld is recent.
 */
package com.dalberex.darkhours.entity;

import com.dalberex.darkhours.data.AttachmentInit;
import com.dalberex.darkhours.data.TimeProperty;
import com.dalberex.darkhours.util.DHConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class DisappearingMonster extends Monster {
    public DisappearingMonster(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide())
            return;
        
        if (this.tickCount % 10 == 0) {
            // Day time wraps every 24000 ticks, so 41000 reads as 17000, which falls before the
            // window.
            long currentDayTime = this.level().getDayTime() % 24000;

            // The stored time is always read from the overworld, so monsters in any dimension
            // compare against the same value.
            ServerLevel serverLevel = this.getServer().overworld();

            TimeProperty timeProperty = serverLevel.getData(AttachmentInit.TIME_PROPERTY);

            // Discard outside the 17800-22300 day-time window, or while within realityGearDuration ticks of the stored time
            if (
                currentDayTime < 17800 || 
                currentDayTime > 22300 || 
                (serverLevel.getGameTime() - timeProperty.getTime()) <= DHConfig.realityGearDuration
            ) {
                this.discard();
            }
        }
    }
}
