// Stand-in for the game's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Potions {
  /**
   * Only the awkward potion exists here.
   */
  public static final Holder<Potion> AWKWARD = of("awkward");
  private static Holder<Potion> of(String id) {
    ResourceLocation key = ResourceLocation.withDefaultNamespace(id);
    return Holder.of(key, BuiltInRegistries.POTION.register(key, new Potion(id)));
  }
}
