/*
 * Deferred register for block entity types, binding the reality gear block entity to its block.
 */
package com.dalberex.darkhours.blockentity;

import com.dalberex.darkhours.DarkHours;
import com.dalberex.darkhours.block.BlockInit;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, DarkHours.MODID);

    /**
     * The block is looked up inside the supplier, so it resolves only when this registry fires;
     * build takes null because no data-fixer type is supplied.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RealityGearBlockEntity>> REALITY_GEAR = BLOCK_ENTITIES.register(
            "reality_gear", () -> BlockEntityType.Builder.of(RealityGearBlockEntity::new, BlockInit.REALITY_GEAR.get()).build(null));
}
