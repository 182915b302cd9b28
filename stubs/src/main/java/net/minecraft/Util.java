// Stand-in for the game's Util.
package net.minecraft;

import java.util.*;

public class Util {
  public static <T> List<T> copyAndAdd(List<T> list, T value) { List<T> r = new ArrayList<>(list); r.add(value); return List.copyOf(r); }
}
