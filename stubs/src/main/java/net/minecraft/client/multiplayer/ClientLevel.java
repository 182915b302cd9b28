// Stand-in for the game's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  private final ServerLevel source;
  public ClientLevel(ServerLevel source) { super(source); this.source = source; }
  /**
   * Reads time straight from the server level, where the game's ClientLevel keeps its own synced
   * copy.
   */
  @Override public long getDayTime() { return source.getDayTime(); }
  @Override public long getGameTime() { return source.getGameTime(); }
}
