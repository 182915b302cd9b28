/*
 * Supplies the GeckoLib model for the forest clock entity, resolving its geometry, texture and
 * animation files from the darkhours namespace.
 */
package com.dalberex.darkhours.geckolib;

import com.dalberex.darkhours.entity.ForestClock;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ForestClockModel extends DefaultedEntityGeoModel<ForestClock>
{
	public ForestClockModel()
	{
		super(ResourceLocation.fromNamespaceAndPath("darkhours", "forest_clock"));
	}
}
