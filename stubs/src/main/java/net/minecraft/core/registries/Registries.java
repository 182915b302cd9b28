// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.loot.*;

public class Registries {
  public static final ResourceKey<Registry<LootTable>> LOOT_TABLE = key("loot_table");
  public static final ResourceKey<Registry<Structure>> STRUCTURE = key("worldgen/structure");
  public static final ResourceKey<Registry<Biome>> BIOME = key("worldgen/biome");
  public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = key("damage_type");
  public static final ResourceKey<Registry<Level>> DIMENSION = key("dimension");
  public static <T> ResourceKey<Registry<T>> key(String path) { return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(path)); }
}
