// Stand-in for the game's Holder.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
  T value();
  ResourceLocation getId();
  /**
   * Asks the tag itself, where the game's holder checks the tags bound to it.
   */
  default boolean is(TagKey<T> tag) { return tag.contains(getId()); }
  static <T> Holder<T> of(ResourceLocation id, T value) {
    return new Holder<>() { public T value() { return value; } public ResourceLocation getId() { return id; } };
  }
}
