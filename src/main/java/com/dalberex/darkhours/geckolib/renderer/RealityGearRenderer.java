/*
 * Draws reality gear block entities in the world through GeckoLib's block renderer, which takes
 * its assets from RealityGearModel.
 */
package com.dalberex.darkhours.geckolib.renderer;

import com.dalberex.darkhours.blockentity.RealityGearBlockEntity;
import com.dalberex.darkhours.geckolib.RealityGearModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RealityGearRenderer extends GeoBlockRenderer<RealityGearBlockEntity>
{
    public RealityGearRenderer()
    {
        super(new RealityGearModel());
    }
}
