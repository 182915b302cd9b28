// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(Item item) { this(item, 1); }
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void shrink(int n) { if (this != EMPTY) count -= n; }
  public boolean is(Item other) { return getItem() == other; }
  public boolean is(Holder<Item> holder) { return holder.getId().equals(BuiltInRegistries.ITEM.getKey(getItem())); }
}
