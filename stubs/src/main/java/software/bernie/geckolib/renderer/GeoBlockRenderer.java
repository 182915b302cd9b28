// Stand-in for GeckoLib's GeoBlockRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.*;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
  protected final GeoModel<T> model;
  public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }
  /**
   * Draws nothing, only checks animations; GeckoLib also renders the model.
   */
  @Override public void render(T blockEntity, float partialTick) { model.handleAnimations(blockEntity, blockEntity.getBlockPos().hashCode(), new AnimationState<>(blockEntity, 0, 0, partialTick, false)); }
}
