// Stand-in for the game's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemProperties {
  private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();
  public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction function) { PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function); }
  /**
   * Looks only at per-item entries; the game's method first checks generic properties, such as
   * damage and cooldown.
   */
  public static ClampedItemPropertyFunction getProperty(ItemStack stack, ResourceLocation name) { return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name); }
}
