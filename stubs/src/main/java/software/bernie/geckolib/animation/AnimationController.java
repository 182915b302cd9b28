// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationController<T extends GeoAnimatable> {
  private final String name;
  private final AnimationStateHandler<T> handler;
  private RawAnimation currentAnimation;
  /**
   * Ignores transitionTicks; GeckoLib blends into new animations over that many ticks.
   */
  public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }
  public String getName() { return name; }
  public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
  public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
  public PlayState process(AnimationState<T> state) { state.controller = this; return handler.handle(state); }
  public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
