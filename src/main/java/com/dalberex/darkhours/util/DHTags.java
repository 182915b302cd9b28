/*
 * Declares two tag keys in the darkhours namespace, one for structures and one for biomes. Which
 * entries belong to each tag is set by data-pack tag files at the matching paths.
 */
package com.dalberex.darkhours.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public class DHTags {
	
	public static final TagKey<Structure> CLOCK_TOWER = TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("darkhours", "clock_tower"));
	
	/**
	 * Biome tag files are looked up under the path is_dark_hour.
	 */
	public static final TagKey<Biome> DARK_HOUR = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("darkhours", "is_dark_hour"));

}
