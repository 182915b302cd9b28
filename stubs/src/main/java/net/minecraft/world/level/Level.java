// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Level extends AttachmentHolder {
  public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), NETHER = dimension("the_nether");
  public final boolean isClientSide;
  protected final ResourceKey<Level> dimension;
  protected final MinecraftServer server;
  protected final Map<BlockPos, BlockState> blocks;
  protected final Map<BlockPos, BlockEntity> blockEntities;
  protected final Map<List<Integer>, ResourceLocation> biomes;
  protected final List<Entity> entities;
  private final RandomSource random = RandomSource.create(42);

  protected Level(ResourceKey<Level> dimension, MinecraftServer server) {
    this.isClientSide = false; this.dimension = dimension; this.server = server;
    blocks = new HashMap<>(); blockEntities = new HashMap<>(); biomes = new HashMap<>(); entities = new ArrayList<>();
  }
  /**
   * The client view shares the server's block, biome and entity collections, so changes show at
   * once with no syncing, unlike the game.
   */
  protected Level(Level source) {
    this.isClientSide = true; this.dimension = source.dimension; this.server = source.server;
    blocks = source.blocks; blockEntities = source.blockEntities; biomes = source.biomes; entities = source.entities;
  }
  private static ResourceKey<Level> dimension(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id)); }
  public boolean isClientSide() { return isClientSide; }
  public MinecraftServer getServer() { return server; }
  public RandomSource getRandom() { return random; }
  public abstract long getDayTime();
  public abstract long getGameTime();

  /**
   * Biomes are keyed by x and z only and default to plains; in the game the biome also varies with
   * height.
   */
  public Holder<Biome> getBiome(BlockPos pos) { return Holder.of(biomes.getOrDefault(List.of(pos.getX(), pos.getZ()), ResourceLocation.withDefaultNamespace("plains")), new Biome()); }
  public void setBiome(BlockPos pos, ResourceLocation biome) { biomes.put(List.of(pos.getX(), pos.getZ()), biome); }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public Collection<BlockEntity> getBlockEntities() { return blockEntities.values(); }
  /**
   * No neighbour updates or placement checks happen, and the result is always true, unlike the
   * game.
   */
  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
    blockEntities.remove(pos);
    if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
    if (state.getBlock() instanceof EntityBlock eb) {
      BlockEntity be = eb.newBlockEntity(pos, state);
      be.setLevel(this);
      blockEntities.put(pos, be);
    }
    return true;
  }
  public Stream<BlockState> getBlockStates(AABB box) {
    List<BlockState> states = new ArrayList<>();
    for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++)
      for (int y = (int) Math.floor(box.minY()); y < Math.ceil(box.maxY()); y++)
        for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++) states.add(getBlockState(new BlockPos(x, y, z)));
    return states.stream();
  }

  public boolean addFreshEntity(Entity entity) { entities.add(entity); Launcher.joined(entity); return true; }
  public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }
  public Entity getEntity(int id) { return getAllEntities().stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
  public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
    return getAllEntities().stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).collect(Collectors.toList());
  }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntities(null, box, type::isInstance).stream().map(type::cast).toList(); }
  public List<? extends Player> players() { return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }

  private String side() { return isClientSide ? "[client] " : "[server] "; }
  public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(except, pos, sound, source, 1f, 1f); }
  /**
   * Sounds, level events and game events are only printed here, not sent to players or listeners.
   */
  public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { Launcher.print(side() + "sound " + sound + " (" + source + ", pitch " + pitch + ") at " + pos); }
  public void levelEvent(Player except, int type, BlockPos pos, int data) { Launcher.print(side() + "level event " + type + " at " + pos + " data " + data); }
  public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) { Launcher.print(side() + "game event " + event.getId() + " at " + pos); }
}
