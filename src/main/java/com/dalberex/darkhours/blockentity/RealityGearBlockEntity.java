/*
 * Client-animated block entity for the reality gear, built with GeckoLib. It registers one
 * animation controller whose predicate runs while the model is animated and picks a looping
 * animation from a client-wide flag. Every gear therefore shows the spinning loop while that flag
 * is set, and the idle loop otherwise.
 */
package com.dalberex.darkhours.blockentity;

import com.dalberex.darkhours.client.DHClient;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RealityGearBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Animation names must match the keys in the gear's GeckoLib animation resource, or nothing
     * plays.
     */
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.reality_gear.idle");
    protected static final RawAnimation SPINNING = RawAnimation.begin().thenLoop("animation.reality_gear.spinning");

    /**
     * GeckoLib keeps this entity's animation state in this per-instance cache, returned below.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public RealityGearBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        // The type comes from the registry holder, so construction must happen after block entity
        // types are registered.
        super(BlockEntityInit.REALITY_GEAR.get(), pWorldPosition, pBlockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 makes switching between idle and spinning instant.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * The flag is static, so all gears on one client switch together rather than per block.
     */
    protected <E extends RealityGearBlockEntity> PlayState predicate(AnimationState<E> event) {
        if (DHClient.isDarkHourClear) {
            return event.setAndContinue(SPINNING);
        }

        return event.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
