/*
 * Lets the reality gear's block item be drawn and animated by GeckoLib. GeckoLib gets a render
 * provider from createGeoRenderer, whose renderer is built on first request. It gets the single
 * controller that keeps the idle loop playing from registerControllers. It reads the per-item
 * animation state from getAnimatableInstanceCache, backed by the cache created along with the
 * item.
 */
package com.dalberex.darkhours.item;

import com.dalberex.darkhours.geckolib.renderer.RealityGearItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The reality gear's block item, drawn by GeckoLib with the gear's idle loop.
 */
public class RealityGearBlockItem extends BlockItem implements GeoItem {

    /**
     * Static, so every instance and controller shares one description of the looping idle
     * animation; ClientJobsTest expects this exact name as the first stage of the item's current
     * animation.
     */
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.reality_gear.idle");

    /**
     * Holds the animation managers by id; the item's own manager is read at id 0 in the render
     * test.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public RealityGearBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // GeckoLib receives the provider through this consumer; the anonymous class owns the
        // renderer field, so the renderer lives as long as the provider.
        consumer.accept(new GeoRenderProvider() {
            // Made on first use and kept, so every stack shares one renderer.
            private RealityGearItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new RealityGearItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 switches to the idle loop with no blend, and setAndContinue
        // keeps it playing each time the controller is asked, so with one animation given the item
        // never shows another.
        controllers.add(new AnimationController<>(this, "controller", 0, event -> event.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Always the same cache object, so animation state carries over between frames.
        return geoCache;
    }
}
