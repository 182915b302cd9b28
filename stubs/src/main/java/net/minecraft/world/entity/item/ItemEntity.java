// Stand-in for the game's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
  private final ItemStack item;
  /**
   * No random initial motion, unlike the game.
   */
  public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.ITEM, level); this.item = item; setPos(x, y, z); }
  public ItemStack getItem() { return item; }
}
