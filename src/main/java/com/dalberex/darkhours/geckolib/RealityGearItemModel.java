/*
 * Supplies the GeckoLib model used when the reality gear is drawn as an item, built on the same
 * reality_gear base name as the block model.
 */
package com.dalberex.darkhours.geckolib;

import com.dalberex.darkhours.item.RealityGearBlockItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class RealityGearItemModel extends DefaultedItemGeoModel<RealityGearBlockItem>
{
    public RealityGearItemModel()
    {
        super(ResourceLocation.fromNamespaceAndPath("darkhours", "reality_gear"));
    }
}
