// Stand-in for GeckoLib's GeoItemRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.*;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
  protected final GeoModel<T> model;
  public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
  @SuppressWarnings("unchecked")
  @Override public void renderByItem(ItemStack stack) {
    T item = (T) stack.getItem();
    model.handleAnimations(item, System.identityHashCode(stack), new AnimationState<>(item, 0, 0, 0, false));
  }
}
