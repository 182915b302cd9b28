/*
 * A hostile GeckoLib-animated mob that switches between a peeking phase and normal roaming and
 * attacking, with its phase synced to clients as a byte. The server tick counts down a random peek
 * cooldown, counts ticks spent peeking, times a 30-tick unpeek transition, and gives a digestion
 * effect to nearby living entities. The peek goal starts only with no target, no cooldown and
 * solid blocks overhead; the stroll, line-of-sight targeting and melee goals check for
 * NOT_PEAKING, so they stay idle while it runs. After 70 peek ticks a short-range goal can pick a
 * player, which ends the peek. Only the cooldown is saved.
 */
package com.dalberex.darkhours.entity;

import com.dalberex.darkhours.effect.MobEffectInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Lumber extends DisappearingMonster implements GeoEntity {
    /**
     * Resolves to darkhours:entities/lumber and is returned by getDefaultLootTable.
     */
    public static final ResourceKey<LootTable> LOOT_TABLE = ResourceKey.create(
            Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("darkhours", "entities/lumber")
    );

    /**
     * Holds a PeakingState.val byte, defined as 0 (NOT_PEAKING) in defineSynchedData, so the
     * client-side animation predicate sees each server change.
     */
    private static final EntityDataAccessor<Byte> PEAKING_STATE_ID = SynchedEntityData.defineId(Lumber.class, EntityDataSerializers.BYTE);
    /**
     * Cycle order: NOT_PEAKING, then PEAKING when the peek goal starts, UNPEAKING when it stops,
     * and NOT_PEAKING again after 30 ticks in tick.
     */
    public enum PeakingState {
        NOT_PEAKING((byte) 0),
        PEAKING((byte) 1),
        UNPEAKING((byte) 2);
        /**
         * getPeakingState returns this raw byte rather than the enum, so every check compares
         * against .val.
         */
        final byte val;
        PeakingState(byte val) {
            this.val = val;
        }
    }

    /**
     * Idle and walk loop; peek and unpeek play once and then hold.
     */
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.lumber.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.lumber.walk");
    protected static final RawAnimation PEEK_ANIM = RawAnimation.begin().thenPlay("animation.lumber.peek");
    protected static final RawAnimation UNPEEK_ANIM = RawAnimation.begin().thenPlay("animation.lumber.unpeek");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks left before the peek goal may start; counted down on the server, saved to NBT and
     * rerolled by resetPeekTiming.
     */
    protected int peakCooldown;
    /**
     * Consecutive ticks in PEAKING, zeroed once the state changes; the peekable-target goal needs
     * at least 70.
     */
    protected int peakTicks;
    /**
     * Ticks spent in UNPEAKING, used to end that phase after 30.
     */
    protected int unpeakTicks;

    public Lumber(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        // Gives a fresh mob a cooldown so it cannot peek at once; readAdditionalSaveData
        // overwrites it for a loaded mob.
        this.resetPeekTiming();
    }

    @Override
    protected void registerGoals() {
        // The peek goal sets no control flags, so it does not block other goals by flags; the
        // stroll, attack and target goals read the peeking state themselves.
        this.goalSelector.addGoal(2, new LumberAttackGoal(1.2F,false));
        this.goalSelector.addGoal(3, new LumberPeekGoal());
        this.goalSelector.addGoal(4, new LumberWaterAvoidingRandomStrollGoal(1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        // This goal ignores the peeking state, so being hurt sets a target, which makes the peek
        // goal's canContinueToUse fail and stops the peek.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new LumberNearestAttackableTargetGoal());
        // Shares priority 2 with the line-of-sight goal but can only fire during a long enough
        // peek.
        this.targetSelector.addGoal(2, new LumberNearestPeekableTargetGoal());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 1 means full resistance, and step height 2 lets it walk up
        // two-block rises.
        return Monster.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 120.D)
                .add(Attributes.MOVEMENT_SPEED, 0.15D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1D)
                .add(Attributes.FOLLOW_RANGE, 20.0D)
                .add(Attributes.STEP_HEIGHT, 2D);
    }


    @Override
    public void tick() {
        super.tick();
        // Timers and the effect aura run only on the server; clients only read the synced state.
        if (!this.level().isClientSide()) {
            if (this.peakCooldown > 0) {
                --this.peakCooldown;
            }

            // Example: once in PEAKING, peakTicks reaches 70 on the 70th tick, after which the
            // peekable-target goal may choose a player.
            if (this.getPeakingState() == PeakingState.PEAKING.val) {
                ++this.peakTicks;
            } else if (this.peakTicks > 0) {
                this.peakTicks = 0;
            }

            // UNPEAKING lasts 30 ticks, then NOT_PEAKING re-enables the stroll, line-of-sight
            // targeting and melee goals.
            if (this.getPeakingState() == PeakingState.UNPEAKING.val) {
                ++this.unpeakTicks;
                if (this.unpeakTicks >= 30) {
                    this.setPeakingState(PeakingState.NOT_PEAKING);
                    this.unpeakTicks = 0;
                }
            }

            // Picks non-spectator living entities other than Lumbers within the box grown by 0.8
            // blocks; the hasEffect filter means digestion is applied again only after the 80-tick
            // effect ends, not refreshed each tick.
            if (!this.isRemoved()) {
                this.level().getEntities(this, this.getBoundingBox().inflate(0.8), EntitySelector.NO_SPECTATORS.and(
                                (entity) -> entity instanceof LivingEntity living && (!(living instanceof Lumber)) && (!living.hasEffect(MobEffectInit.DIGESTION)))
                        )
                        .forEach((entity) -> ((LivingEntity)entity).addEffect(new MobEffectInstance(MobEffectInit.DIGESTION, 80, 0)));
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 switches animations instantly.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    // Pick the animation from the current peeking state and movement
    protected <E extends Lumber> PlayState predicate(AnimationState<E> event) {

        // The peek states win over movement, so the peek animation plays even if the mob is
        // pushed.
        if (this.getPeakingState() == PeakingState.PEAKING.val) {
            return event.setAndContinue(PEEK_ANIM);
        } else if (this.getPeakingState() == PeakingState.UNPEAKING.val) {
            return event.setAndContinue(UNPEEK_ANIM);
        }

        if (event.isMoving()) {
            return event.setAndContinue(WALK_ANIM);
        }
        return event.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Writes the synced byte; setting it on the server is what reaches clients.
     */
    public void setPeakingState(PeakingState peakingState) {
        this.entityData.set(Lumber.PEAKING_STATE_ID, peakingState.val);
    }

    public byte getPeakingState() {
        return this.entityData.get(Lumber.PEAKING_STATE_ID);
    }

    public void resetPeekTiming() {
        this.peakCooldown = this.level().getRandom().nextInt(400, 600 + 1); // 20-30 sec
        this.peakTicks = 0;
        this.unpeakTicks = 0;
    }
    /**
     * Peeks while idle under overhead blocks for at most searchTicks, then starts the unpeek
     * phase.
     */
    class LumberPeekGoal extends Goal {
        /**
         * Upper bound on the peek length, reset in start.
         */
        private int searchTicks = 150;//7.5s

        @Override
        public boolean canUse() {
            // Example: at block position (10, 64, 10) the checked box spans x 8 to 13, y 66 to 69,
            // z 8 to 13; any non-air block there allows the peek.
            return Lumber.this.getTarget() == null && Lumber.this.peakCooldown == 0 &&
                    Lumber.this.level().getBlockStates(this.getAABB()).anyMatch( (state) -> !state.isAir());
        }

        @Override
        public boolean canContinueToUse() {
            // The block check is not repeated, so the peek ends only when a target appears or
            // searchTicks reaches 0.
            return (Lumber.this.getTarget() == null && searchTicks > 0);
        }

        @Override
        public void tick() {
            super.tick();
            --searchTicks;
        }

        @Override
        public void start() {
            super.start();
            searchTicks = 150;

            // PEAKING blocks the stroll, line-of-sight targeting and melee goals.
            Lumber.this.setPeakingState(PeakingState.PEAKING);
        }

        @Override
        public void stop() {
            super.stop();

            // Rerolls the cooldown and zeroes both counters before entering the 30-tick unpeek
            // phase.
            Lumber.this.resetPeekTiming();
            Lumber.this.setPeakingState(PeakingState.UNPEAKING);

            // A target here means the peek ended because one was found; everyone near hears sculk
            // clicking, while only the targeted player hears the heartbeat.
            LivingEntity target = Lumber.this.getTarget();
            if (target != null) {
                Lumber.this.playSound(SoundEvents.SCULK_CLICKING);
                if (target instanceof Player player && !target.level().isClientSide()) {
                    player.playNotifySound(SoundEvents.WARDEN_HEARTBEAT, SoundSource.PLAYERS, 1.0F, 1.0F);
                }

            }
        }

        private AABB getAABB() {
            // Starts the box two blocks above the mob's feet so it covers space over its head, 5
            // by 3 by 5 blocks.
            BlockPos pos = Lumber.this.blockPosition().above(2);
            return new AABB(pos.getX() - 2, pos.getY(), pos.getZ() - 2,
                    pos.getX() + 3, pos.getY() + 3, pos.getZ() + 3);
        }
    }

    /**
     * Requiring NOT_PEAKING in both checks also stops a walk already under way when a peek begins.
     */
    class LumberWaterAvoidingRandomStrollGoal extends WaterAvoidingRandomStrollGoal {
        public LumberWaterAvoidingRandomStrollGoal(double speedModifier) {
            super(Lumber.this, speedModifier);
        }
        @Override
        public boolean canUse() {
            return super.canUse() && Lumber.this.getPeakingState() == PeakingState.NOT_PEAKING.val;
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && Lumber.this.getPeakingState() == PeakingState.NOT_PEAKING.val;
        }
    }

    /**
     * Normal line-of-sight player targeting, held off during both peek and unpeek.
     */
    class LumberNearestAttackableTargetGoal extends NearestAttackableTargetGoal<Player> {
        public LumberNearestAttackableTargetGoal() {
            super(Lumber.this, Player.class, true);
            // Keeps an unseen target for 240 ticks, 12 seconds.
            this.unseenMemoryTicks = 20 * 12;
        }

        @Override
        public boolean canUse() {
            return Lumber.this.getPeakingState() == PeakingState.NOT_PEAKING.val && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return Lumber.this.getPeakingState() == PeakingState.NOT_PEAKING.val && super.canContinueToUse();
        }
    }

    class LumberNearestPeekableTargetGoal extends NearestAttackableTargetGoal<Player> {
        public LumberNearestPeekableTargetGoal() {
            super(Lumber.this, Player.class, false);
            // Finds players within 6 blocks through walls, only if their feet are no higher than
            // two blocks above the mob's feet.
            this.targetConditions = TargetingConditions.forCombat()
                    .ignoreLineOfSight()
                    .range(6)
                    .selector((living) -> living.blockPosition().getY() <= Lumber.this.blockPosition().above(2).getY());
        }

        @Override
        public boolean canUse() {
            // peakTicks is zeroed outside PEAKING, so this goal can only fire during a peek of 70
            // or more ticks.
            return Lumber.this.peakTicks >= 70 && super.canUse();
        }
    }

    class LumberAttackGoal extends MeleeAttackGoal {
        public LumberAttackGoal(double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(Lumber.this, speedModifier, followingTargetEvenIfNotSeen);
        }

        @Override
        protected boolean canPerformAttack(LivingEntity entity) {
            // The 12-block straight-line reach is far beyond a normal melee reach; a target that
            // still has mental load is skipped, so the effect is never stacked.
            return Lumber.this.getPeakingState() == PeakingState.NOT_PEAKING.val
                    && this.isTimeToAttack()
                    && Lumber.this.position().subtract(entity.position()).length() <= 12D
                    && !entity.hasEffect(MobEffectInit.MENTAL_LOAD);
        }

        @Override
        protected void checkAndPerformAttack(LivingEntity target) {
            if (this.canPerformAttack(target)) {
                // Resets the cooldown first, so even a hit that changes nothing waits the full
                // delay.
                this.resetAttackCooldown();

                // Adds 200 ticks of mental load and plays sounds; this override deals no direct
                // damage.
                target.addEffect(new MobEffectInstance(MobEffectInit.MENTAL_LOAD, 200, 0));
                mob.playSound(SoundEvents.CONDUIT_DEACTIVATE, 1.0F, 0.87F);

                if (target instanceof Player player) {
                    if (!target.level().isClientSide()) {
                        player.playNotifySound(SoundEvents.CAT_HISS, SoundSource.HOSTILE, 1.0F, 0.52F);
                    }
                }
            }
        }

        @Override
        protected void resetAttackCooldown() {
            // 260 base ticks, scaled by adjustedTickDelay.
            this.ticksUntilNextAttack = this.adjustedTickDelay(260);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SCULK_BLOCK_PLACE;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.MAGMA_CUBE_JUMP;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.BEACON_DEACTIVATE;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // A quiet slime jump at volume 0.15 for every step.
        this.playSound(SoundEvents.SLIME_JUMP, 0.15F, 1.0F);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return LOOT_TABLE;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // 0 matches NOT_PEAKING.val, so a new mob starts able to stroll and target.
        builder.define(PEAKING_STATE_ID, (byte) 0);
    }

    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Only the cooldown is written; after loading, the peeking state and counters start from
        // their defaults.
        compound.putInt("peakCooldown", this.peakCooldown);
    }

    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // getInt gives 0 when the key is absent, so a save without it lets the mob peek at once.
        this.peakCooldown = compound.getInt("peakCooldown");
    }
}
