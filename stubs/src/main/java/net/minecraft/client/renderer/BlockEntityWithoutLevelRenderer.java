// Stand-in for the game's BlockEntityWithoutLevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer {
  public void renderByItem(ItemStack stack) {}
}
