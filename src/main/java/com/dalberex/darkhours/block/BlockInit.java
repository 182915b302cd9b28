/*
 * Deferred block register for the mod, holding the reality gear block whose properties are fixed
 * here and created only when the registry fires.
 */
package com.dalberex.darkhours.block;

import com.dalberex.darkhours.DarkHours;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockInit {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(DarkHours.MODID);

    /**
     * Hardness -1 makes it unbreakable by mining, the huge resistance survives explosions, it
     * drops nothing and no mob may spawn on top of it.
     */
    public static final DeferredBlock<RealityGearBlock> REALITY_GEAR = BLOCKS.register("reality_gear",
            () -> new RealityGearBlock(BlockBehaviour.Properties.of()
                    .sound(SoundType.ANVIL)
                    .mapColor(MapColor.GOLD)
                    .strength(-1, 3600000F)
                    .noLootTable()
                    .isValidSpawn((state, level, pos, type) -> Blocks.never(state, level, pos, type))));
}
