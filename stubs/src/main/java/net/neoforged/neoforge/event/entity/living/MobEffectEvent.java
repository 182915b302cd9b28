// Stand-in for NeoForge's MobEffectEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class MobEffectEvent extends Event {
  private final LivingEntity entity;
  private final MobEffectInstance instance;
  protected MobEffectEvent(LivingEntity entity, MobEffectInstance instance) { this.entity = entity; this.instance = instance; }
  public LivingEntity getEntity() { return entity; }
  public MobEffectInstance getEffectInstance() { return instance; }
  public static class Added extends MobEffectEvent {
    private final Entity source;
    /**
     * Drops oldInstance; NeoForge keeps it for getOldEffectInstance.
     */
    public Added(LivingEntity entity, MobEffectInstance oldInstance, MobEffectInstance instance, Entity source) { super(entity, instance); this.source = source; }
    public Entity getEffectSource() { return source; }
  }
  public static class Expired extends MobEffectEvent { public Expired(LivingEntity entity, MobEffectInstance instance) { super(entity, instance); } }
  public static class Remove extends MobEffectEvent implements ICancellableEvent { public Remove(LivingEntity entity, MobEffectInstance instance) { super(entity, instance); } }
}
