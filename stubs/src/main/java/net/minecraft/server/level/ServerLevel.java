// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
  public ClientLevel clientView;
  private long gameTime, dayTime;
  private final Map<BlockPos, ResourceLocation> structures = new LinkedHashMap<>();

  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, server); }
  private boolean derived() { return dimension != OVERWORLD; }
  @Override public long getDayTime() { return derived() ? server.overworld().getDayTime() : dayTime; }
  @Override public long getGameTime() { return derived() ? server.overworld().getGameTime() : gameTime; }
  public void setDayTime(long time) { if (derived()) server.overworld().setDayTime(time); else dayTime = time; }
  @Override public ServerLevel getLevel() { return this; }
  @Override public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }

  public void tick() {
    // Advances day time on each tick, where the game's level skips it when the daylight cycle rule
    // is off.
    if (!derived()) { gameTime++; dayTime++; }
    for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) { e.tickCount++; e.tick(); }
    entities.removeIf(Entity::isRemoved);
  }
  public void placeStructure(ResourceLocation structure, BlockPos pos) { structures.put(pos, structure); }
  /**
   * Searches only positions given to placeStructure, within a square of radius chunks, where the
   * game's level asks the chunk generator.
   */
  public BlockPos findNearestMapStructure(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnownStructures) {
    return structures.entrySet().stream()
        .filter(s -> tag.contains(s.getValue()) && Math.abs((s.getKey().getX() >> 4) - (pos.getX() >> 4)) <= radius && Math.abs((s.getKey().getZ() >> 4) - (pos.getZ() >> 4)) <= radius)
        .map(Map.Entry::getKey).min(Comparator.comparingDouble(p -> Math.hypot(p.getX() - pos.getX(), p.getZ() - pos.getZ()))).orElse(null);
  }
}
