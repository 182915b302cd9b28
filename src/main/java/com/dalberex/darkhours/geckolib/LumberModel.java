/*
 * Supplies the GeckoLib model for the lumber entity, resolving its geometry, texture and animation
 * files under the darkhours namespace.
 */
package com.dalberex.darkhours.geckolib;

import com.dalberex.darkhours.entity.Lumber;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class LumberModel extends DefaultedEntityGeoModel<Lumber>
{
    public LumberModel()
    {
        super(ResourceLocation.fromNamespaceAndPath("darkhours", "lumber"));
    }
}
