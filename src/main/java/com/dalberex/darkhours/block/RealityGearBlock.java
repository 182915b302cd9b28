package com.dalberex.darkhours.block;

import com.dalberex.darkhours.blockentity.RealityGearBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The reality gear carries a RealityGearBlockEntity, which GeckoLib draws as an animated block
 * entity instead of a block model.
 */
public class RealityGearBlock extends Block implements EntityBlock {
    public RealityGearBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RealityGearBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
