// Stand-in for the game's ClampedItemPropertyFunction.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface ClampedItemPropertyFunction {
  float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
  default float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) { return Math.max(0, Math.min(1, unclampedCall(stack, level, entity, seed))); }
}
