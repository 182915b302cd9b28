// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.util.*;

/**
 * Equality compares the args arrays by reference here, while the game's translatable contents
 * compare them element by element.
 */
public record Component(String key, Object[] args) {
  public static Component translatable(String key, Object... args) { return new Component(key, args); }
  @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
