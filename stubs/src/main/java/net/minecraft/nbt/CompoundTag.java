// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final Map<String, Object> values = new LinkedHashMap<>();
  public void putInt(String k, int v) { values.put(k, v); }
  public void putLong(String k, long v) { values.put(k, v); }
  public void putBoolean(String k, boolean v) { values.put(k, v); }
  public void put(String k, CompoundTag v) { values.put(k, v); }
  public boolean contains(String k) { return values.containsKey(k); }
  /**
   * Gives 0 for a value stored with putLong, where the game's getInt converts any numeric tag.
   */
  public int getInt(String k) { return values.get(k) instanceof Integer i ? i : 0; }
  public long getLong(String k) { return values.get(k) instanceof Long l ? l : 0L; }
  public boolean getBoolean(String k) { return values.get(k) instanceof Boolean b && b; }
  public CompoundTag getCompound(String k) { return values.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
  public Set<String> getAllKeys() { return values.keySet(); }
}
