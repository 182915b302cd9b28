// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6f, 1.8f).eyeHeight(1.62f).build("minecraft:player");
  public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25f, 0.25f).build("minecraft:item");
  private final EntityFactory<T> factory;
  private final float width, height, eyeHeight;
  private final String id;
  private EntityType(EntityFactory<T> factory, float width, float height, float eyeHeight, String id) {
    this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight; this.id = id;
  }
  public T create(Level level) { return factory.create(this, level); }
  public float getWidth() { return width; }
  public float getHeight() { return height; }
  public float getEyeHeight() { return eyeHeight; }
  @Override public String toString() { return id; }

  public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private float width = 0.6f, height = 1.8f, eyeHeight = -1;
    private Builder(EntityFactory<T> factory) { this.factory = factory; }
    /**
     * Category is dropped here, while the game's type keeps it.
     */
    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
    public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
    /**
     * Ignores the range, which the game's builder stores.
     */
    public Builder<T> clientTrackingRange(int chunks) { return this; }
    public EntityType<T> build(String id) { return new EntityType<>(factory, width, height, eyeHeight < 0 ? height * 0.85f : eyeHeight, id); }
  }
}
