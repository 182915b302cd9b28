// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;

public abstract class GeoModel<T extends GeoAnimatable> {
  public abstract ResourceLocation getModelResource(T animatable);
  public abstract ResourceLocation getTextureResource(T animatable);
  public abstract ResourceLocation getAnimationResource(T animatable);

  private static InputStream open(ResourceLocation id) {
    InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
    if (in == null) throw new IllegalStateException("Missing GeckoLib resource " + id);
    return in;
  }
  public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
    Set<String> animations;
    // Reads classpath files on every call; GeckoLib loads resources once via the resource manager.
    try (InputStream geo = open(getModelResource(animatable)); InputStream tex = open(getTextureResource(animatable));
       Reader anim = new InputStreamReader(open(getAnimationResource(animatable)), StandardCharsets.UTF_8)) {
      animations = JsonParser.parseReader(anim).getAsJsonObject().getAsJsonObject("animations").keySet();
    } catch (IOException e) { throw new UncheckedIOException(e); }
    for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
      controller.process(state);
      RawAnimation chosen = controller.getCurrentRawAnimation();
      // Throws on a missing stage; GeckoLib only logs it.
      if (chosen != null) for (RawAnimation.Stage s : chosen.getAnimationStages())
        if (!animations.contains(s.animationName())) throw new IllegalStateException("Unable to find animation: " + s.animationName() + " in " + getAnimationResource(animatable));
    }
  }
}
