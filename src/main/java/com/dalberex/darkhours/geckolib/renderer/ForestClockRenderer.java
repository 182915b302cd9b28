/*
 * Renders forest clock entities by handing GeckoLib's entity renderer a new ForestClockModel, so
 * the model's assets and animations drive what is drawn.
 */
package com.dalberex.darkhours.geckolib.renderer;

import com.dalberex.darkhours.entity.ForestClock;
import com.dalberex.darkhours.geckolib.ForestClockModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ForestClockRenderer extends GeoEntityRenderer<ForestClock>
{
	public ForestClockRenderer(EntityRendererProvider.Context renderManager)
	{
		// The renderer keeps this model instance, so a change to asset paths belongs in
		// ForestClockModel and not here.
		super(renderManager, new ForestClockModel());
	}
}
