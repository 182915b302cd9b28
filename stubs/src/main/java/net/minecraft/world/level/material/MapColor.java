// Stand-in for the game's MapColor.
package net.minecraft.world.level.material;

public record MapColor(int col) {
  public static final MapColor GOLD = new MapColor(16445005);
}
