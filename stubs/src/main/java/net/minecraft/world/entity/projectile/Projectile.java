// Stand-in for the game's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Projectile extends Entity {
  protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
}
