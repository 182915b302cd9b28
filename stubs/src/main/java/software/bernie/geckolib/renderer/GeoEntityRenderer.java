// Stand-in for GeckoLib's GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.*;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
  protected final GeoModel<T> model;
  public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
  /**
   * Draws nothing, only checks animations; GeckoLib also renders the model.
   */
  @Override public void render(T entity, float partialTick) {
    boolean moving = entity.getX() != entity.xo || entity.getZ() != entity.zo;
    model.handleAnimations(entity, entity.getId(), new AnimationState<>(entity, 0, moving ? 1 : 0, partialTick, moving));
  }
}
