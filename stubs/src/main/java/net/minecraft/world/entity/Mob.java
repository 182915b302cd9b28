// Stand-in for the game's Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
  public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
  private LivingEntity target;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    // Goals are registered even for a client-side level here; the game's Mob registers them only
    // when the level is not client-side.
    registerGoals();
  }
  protected void registerGoals() {}
  public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16); }
  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
  protected SoundEvent getAmbientSound() { return null; }
  @Override public void tick() {
    super.tick();
    if (level().isClientSide() || isRemoved()) return;
    targetSelector.tick();
    goalSelector.tick();
  }
}
