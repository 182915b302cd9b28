// Stand-in for the game's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public class DataComponents {
  /**
   * Carries only a name, without the codecs the game's component types hold.
   */
  public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = new DataComponentType<>("enchantment_glint_override");
  public static final DataComponentType<ItemLore> LORE = new DataComponentType<>("lore");
}
