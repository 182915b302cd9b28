// Stand-in for the game's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public record GameEvent(int notificationRadius) {
  public static final Holder<GameEvent> PROJECTILE_SHOOT = Holder.of(ResourceLocation.withDefaultNamespace("projectile_shoot"), new GameEvent(16));
  public record Context(Entity sourceEntity, BlockState affectedState) {
    public static Context of(Entity source, BlockState state) { return new Context(source, state); }
  }
}
