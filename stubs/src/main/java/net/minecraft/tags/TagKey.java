// Stand-in for the game's TagKey.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
  private static final Map<String, List<String>> BUILT_IN = Map.of(
      "worldgen/biome/minecraft:is_overworld", List.of("minecraft:plains", "minecraft:forest", "minecraft:dark_forest"),
      "damage_type/minecraft:bypasses_invulnerability", List.of("minecraft:out_of_world", "minecraft:generic_kill"),
      "damage_type/minecraft:is_fire", List.of("minecraft:in_fire", "minecraft:on_fire", "minecraft:lava"));

  public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

  /**
   * Rebuilds membership on each call from the built-in table and the first matching tag file on
   * the classpath; the game binds tags to registry entries once, merging every data pack.
   */
  public boolean contains(ResourceLocation id) { return members(location).contains(id.toString()); }

  private Set<String> members(ResourceLocation tag) {
    String dir = registry.location().getPath();
    Set<String> out = new HashSet<>(BUILT_IN.getOrDefault(dir + "/" + tag, List.of()));
    InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json");
    if (in != null) try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      // Reads only values, ignoring replace and the required flag, which the game's tag loader
      // honours.
      for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
        if (v.startsWith("#")) out.addAll(members(ResourceLocation.parse(v.substring(1)))); else out.add(ResourceLocation.parse(v).toString());
      }
    } catch (IOException e) { throw new UncheckedIOException(e); }
    return out;
  }
}
