// Stand-in for the game's Mth.
package net.minecraft.util;

public class Mth {
  public static float sin(float v) { return (float) Math.sin(v); }
  public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
