/*
 * Draws the reality gear block item through GeckoLib's item renderer, using RealityGearItemModel
 * for its geometry, texture and animations.
 */
package com.dalberex.darkhours.geckolib.renderer;

import com.dalberex.darkhours.geckolib.RealityGearItemModel;
import com.dalberex.darkhours.item.RealityGearBlockItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class RealityGearItemRenderer extends GeoItemRenderer<RealityGearBlockItem>
{
    public RealityGearItemRenderer()
    {
        super(new RealityGearItemModel());
    }
}
