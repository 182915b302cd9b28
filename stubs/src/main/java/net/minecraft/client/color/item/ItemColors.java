// Stand-in for the game's ItemColors.
package net.minecraft.client.color.item;

import java.util.*;
import net.minecraft.world.item.*;

public class ItemColors {
  private final Map<Item, ItemColor> colors = new HashMap<>();
  public void register(ItemColor color, Item... items) { for (Item i : items) colors.put(i, color); }
  public int getColor(ItemStack stack, int tintIndex) { ItemColor c = colors.get(stack.getItem()); return c == null ? -1 : c.getColor(stack, tintIndex); }
}
