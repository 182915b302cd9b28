// Stand-in for the game's Camera.
package net.minecraft.client;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class Camera {
  private final Entity entity;
  public Camera(Entity entity) { this.entity = entity; }
  public Entity getEntity() { return entity; }
  /**
   * Tests only the block at the entity's eye, by identity; the game's Camera reads the fluid state
   * at its own position.
   */
  public FogType getFluidInCamera() {
    Vec3 eye = entity.getEyePosition();
    Block b = entity.level().getBlockState(BlockPos.containing(eye.x(), eye.y(), eye.z())).getBlock();
    return b == Blocks.WATER ? FogType.WATER : b == Blocks.LAVA ? FogType.LAVA : b == Blocks.POWDER_SNOW ? FogType.POWDER_SNOW : FogType.NONE;
  }
}
