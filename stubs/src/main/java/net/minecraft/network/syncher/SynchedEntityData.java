// Stand-in for the game's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.*;

public class SynchedEntityData {
  private static final AtomicInteger IDS = new AtomicInteger();
  private final Map<Integer, Object> values;
  private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
  /**
   * Draws ids from one counter shared by every owner class, where the game numbers them per class
   * hierarchy.
   */
  public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(IDS.getAndIncrement(), serializer); }
  @SuppressWarnings("unchecked")
  public <T> T get(EntityDataAccessor<T> key) { if (!values.containsKey(key.id())) throw new IllegalArgumentException("Undefined data " + key); return (T) values.get(key.id()); }
  public <T> void set(EntityDataAccessor<T> key, T value) { get(key); values.put(key.id(), value); }
  public static class Builder {
    private final Map<Integer, Object> values = new HashMap<>();
    public <T> Builder define(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); return this; }
    public SynchedEntityData build() { return new SynchedEntityData(values); }
  }
}
