// Stand-in for the game's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
  public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = of("building_blocks"), FUNCTIONAL_BLOCKS = of("functional_blocks"),
      TOOLS_AND_UTILITIES = of("tools_and_utilities"), COMBAT = of("combat"), INGREDIENTS = of("ingredients"), SPAWN_EGGS = of("spawn_eggs");
  /**
   * Only six tabs here; the game also has others, such as food.
   */
  public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, FUNCTIONAL_BLOCKS, TOOLS_AND_UTILITIES, COMBAT, INGREDIENTS, SPAWN_EGGS);
  private static ResourceKey<CreativeModeTab> of(String id) { return ResourceKey.create(Registries.key("creative_mode_tab"), ResourceLocation.withDefaultNamespace(id)); }
}
