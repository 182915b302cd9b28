// Stand-in for the game's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
  /**
   * Only three items exist here.
   */
  public static final Item AIR = of("air"), CLOCK = of("clock"), REDSTONE = of("redstone");
  private static Item of(String id) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties())); }
}
