// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.animation;

import java.util.*;
import software.bernie.geckolib.animatable.*;

public class AnimatableManager<T extends GeoAnimatable> {
  private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
  public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar(this)); }
  public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }
  public record ControllerRegistrar(AnimatableManager<?> manager) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ControllerRegistrar add(AnimationController<?>... controllers) { for (AnimationController c : controllers) ((Map) manager.controllers).put(c.getName(), c); return this; }
  }
}
