/*
 * Returns a function that gives a block's default state with every property it shares with the
 * given state copied over. Properties the block lacks are skipped.
 */
package com.dalberex.darkhours.util;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DHUtil {
	
	public static Function<Block, BlockState> withBlockStateProperties(BlockState state) {
	    return block -> block.withPropertiesOf(state);
	}

}
