// Stand-in for GeckoLib's DefaultedItemGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;

public class DefaultedItemGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
  public DefaultedItemGeoModel(ResourceLocation assetSubpath) { super(assetSubpath); }
  @Override protected String subtype() { return "item"; }
}
