// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
  private final ServerLevel serverLevel;
  /**
   * The level is fixed at construction here, while the game's serverLevel() returns the player's
   * current level.
   */
  public ServerPlayer(ServerLevel level) { super(level); serverLevel = level; }
  public ServerLevel serverLevel() { return serverLevel; }
}
