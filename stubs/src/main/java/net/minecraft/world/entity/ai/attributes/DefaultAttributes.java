// Stand-in for the game's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class DefaultAttributes {
  private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build()));
  public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
  public static AttributeSupplier getSupplier(EntityType<?> type) {
    AttributeSupplier s = SUPPLIERS.get(type);
    // Throws for an unregistered type, where the game's lookup returns null.
    if (s == null) throw new IllegalStateException("No attributes registered for " + type);
    return s;
  }
}
