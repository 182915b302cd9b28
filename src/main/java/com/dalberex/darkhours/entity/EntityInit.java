/*
 * Registers the two monster entity types, lumber and forest clock, with their hitbox sizes, eye
 * heights and a client tracking range of 8 chunks.
 */
package com.dalberex.darkhours.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "darkhours");

    public static final DeferredHolder<EntityType<?>, EntityType<Lumber>> LUMBER = EntityInit.ENTITY_TYPES.register(
            "lumber",
            () -> EntityType.Builder.of(Lumber::new, MobCategory.MONSTER)
    .sized(1.1f, 8.2f)
    .eyeHeight(7.56f)
    .clientTrackingRange(8)
    .build(ResourceLocation.fromNamespaceAndPath("darkhours", "lumber").toString())
    );

    public static final DeferredHolder<EntityType<?>, EntityType<ForestClock>> FOREST_CLOCK = EntityInit.ENTITY_TYPES.register(
            "forest_clock",
            () -> EntityType.Builder.of(ForestClock::new, MobCategory.MONSTER)
    .sized(0.8f, 4f)
    .eyeHeight(3.5f)
    .clientTrackingRange(8)
    .build(ResourceLocation.fromNamespaceAndPath("darkhours", "forest_clock").toString())
    );
}
