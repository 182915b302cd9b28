/*
 * A clock monster that picks one nearby player and gives that player the count down effect for a
 * random 300 to 400 ticks. It breaks apart once the player loses the effect or dies. The targeting
 * goal starts the ring and sets the synced rewinding flag, which drives the GeckoLib animation on
 * the client. Its continue check sets shouldDiscard, and the server tick then plays a break sound
 * and a level event and removes the entity. The look goal keeps the head turned to the target in
 * the meantime.
 */
package com.dalberex.darkhours.entity;

import com.dalberex.darkhours.effect.MobEffectInit;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ForestClock extends DisappearingMonster implements GeoEntity {
    /**
     * A synced byte that is 1 while rewinding and 0 otherwise; the server sets it and the client
     * animation predicate reads it.
     */
    private static final EntityDataAccessor<Byte> REWINDING_STATE_ID = SynchedEntityData.defineId(ForestClock.class, EntityDataSerializers.BYTE);

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.forest_clock.idle");
    protected static final RawAnimation REWIND_ANIM = RawAnimation.begin().thenLoop("animation.forest_clock.rewind");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Count down duration, drawn once per clock at construction from 300 to 400 inclusive, since
     * the upper bound of nextInt is exclusive.
     */
    private int clockTickThreshold = this.level().getRandom().nextInt(300, 401);

    /**
     * Set by the target goal when its ring ends. It is saved with the entity, so a pending break
     * survives a reload.
     */
    boolean shouldDiscard = false;
    /**
     * Cleared after the first ring, so the targeting goal does not start again on this instance.
     */
    boolean canTarget = true;

    public ForestClock(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.targetSelector.addGoal(1, new ForestClockNearestRingableGoal());
        this.goalSelector.addGoal(2, new ForestClockLookAtTargetGoal());
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Follow range 15 limits how far the target goal searches for a player. Full knockback
        // resistance keeps hits from pushing the clock.
        return Mob.createMobAttributes()
                .add(Attributes.FOLLOW_RANGE, 15.f)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.f);
    }

    @Override
    public void tick() {
        // The parent tick runs first and may already have discarded the clock outside the night
        // window.
        super.tick();

        if (this.level().isClientSide())
            return;
        
        if (this.shouldDiscard) {
            this.playSound(SoundEvents.WOOD_BREAK);

            // Plays a level event at the clock's position, carrying the dark oak wood block state
            // id, before the clock is removed.
            this.level().levelEvent(null, 2001, this.blockPosition(), Block.getId(Blocks.DARK_OAK_WOOD.defaultBlockState()));

            this.discard();
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Any other damage is ignored while still returning true, so only fire and sources that
        // bypass invulnerability reach the normal hurt handling.
        if (
            (!source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && !source.is(DamageTypeTags.IS_FIRE))
        )
            return true;
        
        return super.hurt(source, amount);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Zero transition ticks make the switch between the idle and rewind animations immediate.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    protected <E extends ForestClock> PlayState predicate(AnimationState<E> event) {
        if (this.isRewinding()) {
            return event.setAndContinue(REWIND_ANIM);
        }

        return event.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public void setRewinding(boolean rewinding) {
        this.entityData.set(REWINDING_STATE_ID, (byte)(rewinding ? 1 : 0));
    }

    public boolean isRewinding() {
        return this.entityData.get(REWINDING_STATE_ID) == 1;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.BELL_RESONATE;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(REWINDING_STATE_ID, (byte)0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("shouldDiscard", this.shouldDiscard);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.shouldDiscard = compound.getBoolean("shouldDiscard");
    }

    class ForestClockNearestRingableGoal extends NearestAttackableTargetGoal<Player> {
        public ForestClockNearestRingableGoal() {
            super(ForestClock.this, Player.class, false);
        }

        @Override
        public boolean canUse() {
            // super.canUse fills this.target with the nearest player in range; a player who is
            // already counting down is skipped.
            return super.canUse() && !this.target.hasEffect(MobEffectInit.COUNT_DOWN) && ForestClock.this.canTarget;
        }

        @Override
        public boolean canContinueToUse() {
            // Replaces the base range and visibility checks: the goal lasts exactly as long as the
            // target is alive and keeps the count down effect.
            boolean canContinue = ForestClock.this.getTarget() != null
                && ForestClock.this.getTarget().isAlive()
                && ForestClock.this.getTarget().hasEffect(MobEffectInit.COUNT_DOWN);

            if (!canContinue) {
                // Ending the ring for any reason marks the clock for removal on its next server
                // tick.
                ForestClock.this.shouldDiscard = true;
            }

            return canContinue;
        }

        @Override
        public void start() {
            super.start();
            ForestClock.this.setRewinding(true);
            // The clock is passed as the effect's source entity.
            this.target.addEffect(new MobEffectInstance(MobEffectInit.COUNT_DOWN, ForestClock.this.clockTickThreshold), ForestClock.this);
            ForestClock.this.canTarget = false;
        }
    }

    class ForestClockLookAtTargetGoal extends Goal {
        public ForestClockLookAtTargetGoal() {}

        public boolean canUse() {
            // Turning toward the target happens inside canUse. Goal's default continue check calls
            // canUse, so the head follows the target on every tick the goal runs.
            if (ForestClock.this.getTarget() != null) {
                ForestClock.this.lookAt(
                    EntityAnchorArgument.Anchor.EYES,
                    ForestClock.this.getTarget().getEyePosition()
                );
            }
            
            return ForestClock.this.getTarget() != null;
        }
    }
}
