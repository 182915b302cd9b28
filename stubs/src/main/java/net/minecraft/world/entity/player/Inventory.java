// Stand-in for the game's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class Inventory {
  private final ItemStack[] slots = new ItemStack[37];
  public int selected;
  public Inventory() { Arrays.fill(slots, ItemStack.EMPTY); }
  public int getContainerSize() { return slots.length; }
  public ItemStack getItem(int slot) { return slots[slot]; }
  public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }
  public boolean hasAnyMatching(Predicate<ItemStack> predicate) { return Arrays.stream(slots).anyMatch(s -> !s.isEmpty() && predicate.test(s)); }
  public boolean add(ItemStack stack) {
    // Fills the first empty slot without merging stacks, unlike the game.
    for (int i = 0; i < 36; i++) if (slots[i].isEmpty()) { slots[i] = stack; return true; }
    return false;
  }
}
