// Stand-in for the game's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
  public static final SoundEvent BELL_BLOCK = of("block.bell.use"), BELL_RESONATE = of("block.bell.resonate"),
      WARDEN_HEARTBEAT = of("entity.warden.heartbeat"), WOOD_BREAK = of("block.wood.break"),
      SCULK_CLICKING = of("block.sculk_sensor.clicking"), SCULK_BLOCK_PLACE = of("block.sculk.place"),
      CONDUIT_DEACTIVATE = of("block.conduit.deactivate"), CAT_HISS = of("entity.cat.hiss"),
      MAGMA_CUBE_JUMP = of("entity.magma_cube.jump"), BEACON_DEACTIVATE = of("block.beacon.deactivate"),
      SLIME_JUMP = of("entity.slime.jump"), SLIME_BLOCK_PLACE = of("block.slime_block.place");
  /**
   * Builds a plain value and registers nothing, where the game's SoundEvents registers each sound.
   */
  private static SoundEvent of(String path) { return new SoundEvent(ResourceLocation.withDefaultNamespace(path)); }
}
