// Stand-in for NeoForge's RegisterColorHandlersEvent; the item event keeps the tints for the game to ask.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
  public static class Item extends RegisterColorHandlersEvent {
    private final Map<net.minecraft.world.item.Item, ItemColor> colors = new HashMap<>();
    public void register(ItemColor color, net.minecraft.world.item.Item... items) { for (var i : items) colors.put(i, color); }
    public int getColor(ItemStack stack, int tintIndex) { ItemColor c = colors.get(stack.getItem()); return c == null ? -1 : c.getColor(stack, tintIndex); }
  }
}
