// Stand-in for the game's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
  /**
   * Each registry here starts empty, unlike the game's, which bootstrap fills with the built-in
   * entries and then freezes.
   */
  public static final Registry<Block> BLOCK = new Registry<>(Registries.key("block"));
  public static final Registry<Item> ITEM = new Registry<>(Registries.key("item"));
  public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.key("mob_effect"));
  public static final Registry<Potion> POTION = new Registry<>(Registries.key("potion"));
  public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.key("entity_type"));
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.key("block_entity_type"));
}
