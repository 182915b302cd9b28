// Stand-in for the game's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation location) {
  @Override public String toString() { return location.toString(); }
}
