// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import com.mojang.blaze3d.systems.*;
import java.util.concurrent.atomic.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity extends AttachmentHolder {
  private static final AtomicInteger IDS = new AtomicInteger();
  private final EntityType<?> type;
  private final Level level;
  private final int id = IDS.incrementAndGet();
  protected final SynchedEntityData entityData;
  public int tickCount;
  public double xo, zo;
  public float yRotO;
  public boolean hasImpulse;
  private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
  private float yRot, xRot;
  private boolean removed;
  private int airSupply = 300;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
    defineSynchedData(builder);
    entityData = builder.build();
  }
  protected void defineSynchedData(SynchedEntityData.Builder builder) {}
  protected void addAdditionalSaveData(CompoundTag tag) {}
  protected void readAdditionalSaveData(CompoundTag tag) {}
  public Level level() { return RenderSystem.isOnRenderThread() && level instanceof ServerLevel s ? s.clientView : level; }
  public EntityType<?> getType() { return type; }
  public int getId() { return id; }
  public MinecraftServer getServer() { return level.getServer(); }
  /**
   * Only records the previous x, z and yaw, where the game's tick runs the full base tick.
   */
  public void tick() { xo = getX(); zo = getZ(); yRotO = yRot; }
  public void discard() { removed = true; }
  public boolean isRemoved() { return removed; }
  public boolean isAlive() { return !removed; }
  public boolean isSpectator() { return false; }
  public boolean isPickable() { return false; }
  public boolean is(Entity other) { return this == other; }
  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
  public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
  public double getX() { return position.x(); }
  public double getY() { return position.y(); }
  public double getZ() { return position.z(); }
  public Vec3 position() { return position; }
  public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
  public Vec3 getEyePosition() { return position.add(new Vec3(0, type.getEyeHeight(), 0)); }
  public AABB getBoundingBox() { double w = type.getWidth() / 2; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w); }
  public double distanceTo(Entity other) { return position.distanceTo(other.position); }
  public Vec3 getDeltaMovement() { return deltaMovement; }
  public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
  public float getYRot() { return yRot; }
  public void setYRot(float v) { yRot = v; }
  /**
   * Ignores partialTick and uses current angles, where the game interpolates old and current
   * rotation.
   */
  public Vec3 getViewVector(float partialTick) {
    double p = Math.toRadians(xRot), y = Math.toRadians(-yRot);
    return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
  }
  public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
    Vec3 d = target.subtract(anchor == EntityAnchorArgument.Anchor.EYES ? getEyePosition() : position);
    xRot = (float) -Math.toDegrees(Math.atan2(d.y(), Math.sqrt(d.x() * d.x() + d.z() * d.z())));
    yRot = (float) Math.toDegrees(Math.atan2(d.z(), d.x())) - 90f;
  }
  public int getAirSupply() { return airSupply; }
  public void setAirSupply(int air) { if (!level().isClientSide()) airSupply = air; }
  public void playSound(SoundEvent sound) { playSound(sound, 1f, 1f); }
  public void playSound(SoundEvent sound, float volume, float pitch) { level().playSound(null, blockPosition(), sound, SoundSource.NEUTRAL, volume, pitch); }
  protected void playStepSound(BlockPos pos, BlockState state) {}
  /**
   * Writes only subclass data and attachments; the game also stores position, motion and rotation.
   */
  public CompoundTag saveWithoutId(CompoundTag tag) {
    addAdditionalSaveData(tag);
    tag.put("neoforge:attachments", serializeAttachments(null));
    return tag;
  }
  public void load(CompoundTag tag) {
    readAdditionalSaveData(tag);
    deserializeAttachments(null, tag.getCompound("neoforge:attachments"));
  }
  @Override public String toString() { return type + "#" + id; }
}
