// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationState<T extends GeoAnimatable> {
  private final boolean isMoving;
  AnimationController<T> controller;
  /**
   * Keeps only isMoving; GeckoLib also stores the other arguments.
   */
  public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) { this.isMoving = isMoving; }
  public boolean isMoving() { return isMoving; }
  public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
}
