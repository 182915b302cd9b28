// Stand-in for the game's EntitySelector.
package net.minecraft.world.entity;

import java.util.function.*;

public class EntitySelector {
  public static final Predicate<Entity> NO_SPECTATORS = e -> !e.isSpectator();
}
