/*
 * Supplies the GeckoLib model for the reality gear block entity, resolving its block geometry,
 * texture and animation files from the darkhours reality_gear name.
 */
package com.dalberex.darkhours.geckolib;

import com.dalberex.darkhours.blockentity.RealityGearBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class RealityGearModel extends DefaultedBlockGeoModel<RealityGearBlockEntity>
{
    public RealityGearModel()
    {
        super(ResourceLocation.fromNamespaceAndPath("darkhours", "reality_gear"));
    }
}
