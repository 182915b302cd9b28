/*
 * Renders lumber entities by giving GeckoLib's entity renderer a LumberModel, which supplies the
 * geometry, texture and animations that are drawn each frame.
 */
package com.dalberex.darkhours.geckolib.renderer;

import com.dalberex.darkhours.entity.Lumber;
import com.dalberex.darkhours.geckolib.LumberModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LumberRenderer extends GeoEntityRenderer<Lumber>
{
    public LumberRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new LumberModel());
    }
}
