// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
  private final Map<ResourceLocation, MobEffectInstance> effects = new LinkedHashMap<>();
  private float health;
  private LivingEntity lastHurtByMob;
  public InteractionHand swingingArm;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    health = (float) getAttributeValue(Attributes.MAX_HEALTH);
  }
  public static AttributeSupplier.Builder createLivingAttributes() {
    return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.STEP_HEIGHT);
  }
  /**
   * Recomputes from the base value and effect modifiers on each call, where the game reads an
   * attribute map that also counts equipment.
   */
  public double getAttributeValue(Holder<Attribute> attribute) {
    double value = DefaultAttributes.getSupplier(getType()).getBaseValue(attribute), total = 1;
    for (MobEffectInstance i : effects.values()) {
      AttributeModifier m = i.getEffect().value().getModifiers().get(attribute);
      if (m == null) continue;
      double amount = m.amount() * (i.getAmplifier() + 1);
      if (m.operation() == AttributeModifier.Operation.ADD_VALUE) value += amount; else total *= 1 + amount;
    }
    return value * total;
  }
  public float getHealth() { return health; }
  @Override public boolean isAlive() { return super.isAlive() && health > 0; }
  @Override public boolean isPickable() { return !isRemoved(); }
  public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
  public void swing(InteractionHand hand, boolean updateSelf) { swingingArm = hand; }

  @Override public void tick() { super.tick(); tickEffects(); }
  public void tickEffects() {
    boolean client = level().isClientSide();
    for (MobEffectInstance i : List.copyOf(effects.values())) {
      if (effects.get(i.getEffect().getId()) != i) continue;
      MobEffect effect = i.getEffect().value();
      if (effect.shouldApplyEffectTickThisTick(i.getDuration(), i.getAmplifier()) && !effect.applyEffectTick(this, i.getAmplifier())) { removeEffect(i.getEffect()); continue; }
      if (client || i.tickDownDuration() > 0) continue;
      NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, i));
      effects.remove(i.getEffect().getId(), i);
    }
  }
  public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.getId()); }
  public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.getId()); }
  public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }
  public boolean addEffect(MobEffectInstance instance, Entity source) {
    MobEffectInstance old = effects.get(instance.getEffect().getId());
    NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
    if (old != null && old.getDuration() >= instance.getDuration()) return false;
    effects.put(instance.getEffect().getId(), instance);
    return true;
  }
  public boolean removeEffect(Holder<MobEffect> effect) {
    MobEffectInstance i = effects.get(effect.getId());
    if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, i)).isCanceled()) return false;
    return effects.remove(effect.getId()) != null;
  }

  /**
   * Subtracts the full amount with no armor, invulnerability ticks or damage events, which the
   * game applies.
   */
  public boolean hurt(DamageSource source, float amount) {
    if (level().isClientSide() || !isAlive()) return false;
    if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
    health = Math.max(0, health - amount);
    if (health <= 0) die(source);
    return true;
  }
  protected SoundEvent getHurtSound(DamageSource source) { return null; }
  protected SoundEvent getDeathSound() { return null; }
  /**
   * Discards at once; the game keeps a dead entity for its death animation first.
   */
  public void die(DamageSource source) {
    ResourceKey<LootTable> table = getDefaultLootTable();
    if (table != null) dropFromLootTable(table.location());
    discard();
  }
  protected ResourceKey<LootTable> getDefaultLootTable() { return null; }
  /**
   * Drops one of each named entry, ignoring the rolls, weights, conditions and functions of the
   * game's loot tables.
   */
  private void dropFromLootTable(ResourceLocation id) {
    String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
    InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
    if (in == null) return;
    try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      for (JsonElement pool : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("pools"))
        for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
          ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())));
          ItemEntity drop = new ItemEntity(level(), getX(), getY(), getZ(), stack);
          level().addFreshEntity(drop);
        }
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  /**
   * Rounds health to an int, where the game saves a float.
   */
  @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("Health", Math.round(health)); }
  @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getInt("Health"); }
}
