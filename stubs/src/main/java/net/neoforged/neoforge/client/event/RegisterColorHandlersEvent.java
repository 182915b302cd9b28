// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
  public static class Item extends RegisterColorHandlersEvent {
    private final ItemColors itemColors;
    public Item(ItemColors itemColors) { this.itemColors = itemColors; }
    public void register(ItemColor color, net.minecraft.world.item.Item... items) { itemColors.register(color, items); }
  }
}
