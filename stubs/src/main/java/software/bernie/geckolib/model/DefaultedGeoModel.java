// Stand-in for GeckoLib's DefaultedGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
  private final ResourceLocation assetSubpath;
  public DefaultedGeoModel(ResourceLocation assetSubpath) { this.assetSubpath = assetSubpath; }
  protected abstract String subtype();
  @Override public ResourceLocation getModelResource(T animatable) { return assetSubpath.withPath("geo/" + subtype() + "/" + assetSubpath.getPath() + ".geo.json"); }
  @Override public ResourceLocation getTextureResource(T animatable) { return assetSubpath.withPath("textures/" + subtype() + "/" + assetSubpath.getPath() + ".png"); }
  @Override public ResourceLocation getAnimationResource(T animatable) { return assetSubpath.withPath("animations/" + subtype() + "/" + assetSubpath.getPath() + ".animation.json"); }
}
