// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(ResourceLocation type, Entity getEntity) {
  public boolean is(TagKey<DamageType> tag) { return tag.contains(type); }
}
