// Stand-in for the game's SoundType.
package net.minecraft.world.level.block;

public record SoundType(String name) {
  public static final SoundType ANVIL = new SoundType("anvil");
}
