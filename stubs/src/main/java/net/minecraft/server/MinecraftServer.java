// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
  private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
  /**
   * Creates a level for any unknown key, where the game's server returns null for a dimension it
   * lacks.
   */
  public ServerLevel getLevel(ResourceKey<Level> key) { return levels.computeIfAbsent(key, k -> new ServerLevel(this, k)); }
  public List<ServerPlayer> getPlayers() { return levels.values().stream().flatMap(l -> l.players().stream()).toList(); }
  public void tickServer() {
    for (ServerLevel level : List.copyOf(levels.values())) level.tick();
    NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    for (ServerPlayer p : getPlayers()) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
  }
}
