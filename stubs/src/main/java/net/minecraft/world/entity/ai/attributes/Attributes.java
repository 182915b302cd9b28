// Stand-in for the game's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class Attributes {
  public static final Holder<Attribute> MAX_HEALTH = of("generic.max_health", 20), MOVEMENT_SPEED = of("generic.movement_speed", 0.7),
      KNOCKBACK_RESISTANCE = of("generic.knockback_resistance", 0), FOLLOW_RANGE = of("generic.follow_range", 32),
      STEP_HEIGHT = of("generic.step_height", 0.6);
  /**
   * Values have no minimum or maximum here, unlike the game's ranged attributes, which clamp them.
   */
  private static Holder<Attribute> of(String id, double value) { return Holder.of(ResourceLocation.withDefaultNamespace(id), new Attribute(value)); }
}
