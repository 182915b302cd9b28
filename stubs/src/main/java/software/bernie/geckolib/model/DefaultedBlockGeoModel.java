// Stand-in for GeckoLib's DefaultedBlockGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;

public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
  public DefaultedBlockGeoModel(ResourceLocation assetSubpath) { super(assetSubpath); }
  @Override protected String subtype() { return "block"; }
}
