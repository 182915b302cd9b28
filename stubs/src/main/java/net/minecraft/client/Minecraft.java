// Stand-in for the game's Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.server.level.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public ClientLevel level;
  /**
   * Typed as ServerPlayer here, where the game's field holds the client-side player.
   */
  public ServerPlayer player;
  public final LevelRenderer levelRenderer = new LevelRenderer();
  public static Minecraft getInstance() { return INSTANCE; }
}
