// Stand-in for the game's RandomSource.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
  private final Random random;
  private RandomSource(long seed) { random = new Random(seed); }
  public static RandomSource create(long seed) { return new RandomSource(seed); }
  public int nextInt(int origin, int bound) { return origin + random.nextInt(bound - origin); }
  public float nextFloat() { return random.nextFloat(); }
}
