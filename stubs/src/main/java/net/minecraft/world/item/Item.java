// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
  public Item(Properties properties) {}
  public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
  public ItemStack getDefaultInstance() { return new ItemStack(this); }
  @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

  /**
   * Setters ignore arguments here; in the game, stacksTo sets the maximum stack size.
   */
  public static class Properties {
    public Properties rarity(Rarity rarity) { return this; }
    public <T> Properties component(DataComponentType<T> type, T value) { return this; }
    public Properties stacksTo(int size) { return this; }
  }
}
