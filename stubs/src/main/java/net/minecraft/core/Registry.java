// Stand-in for the game's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
  private final List<T> byIndex = new ArrayList<>();
  public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
  public ResourceKey<? extends Registry<T>> key() { return key; }
  public <V extends T> V register(ResourceLocation id, V value) {
    // Accepts a repeated id or value, where the game's registry throws on duplicate keys or
    // registration after freezing.
    byId.put(id, value); ids.put(value, id); byIndex.add(value); return value;
  }
  public T get(ResourceLocation id) { return byId.get(id); }
  public ResourceLocation getKey(T value) { return ids.get(value); }
  public int getId(T value) { return byIndex.indexOf(value); }
  public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
