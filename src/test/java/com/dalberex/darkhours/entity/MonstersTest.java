/*
 * Checks the two monsters tick by tick. For the Lumber it covers the peek under a block, the
 * choice of target and the attack, the Digestion aura, its drops and its saved cooldown. For the
 * forest clock it covers the Count Down target, the break when Count Down ends, the damage filter
 * and the saved discard flag. The test sits in the entity package, from where it reads and sets
 * peakCooldown and shouldDiscard directly, and each test starts from Game.reset.
 */
package com.dalberex.darkhours.entity;

import static com.dalberex.darkhours.Game.*;
import static org.junit.jupiter.api.Assertions.*;
import static com.dalberex.darkhours.effect.MobEffectInit.*;
import static com.dalberex.darkhours.item.ItemInit.*;
import static com.dalberex.darkhours.entity.EntityInit.*;


import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import org.junit.jupiter.api.*;

class MonstersTest {
    @BeforeEach
    void setUp() { reset(); }

    /**
     * The damage type name decides which rule applies, e.g. in_fire against generic.
     */
    static DamageSource damage(String type) { return new DamageSource(ResourceLocation.withDefaultNamespace(type), null); }

    @Test
    void aLumberPeeksUnderABlockThenPicksANearbyPlayerAndLoadsTheirMind() {
        player.teleportTo(30.5, 64, 0.5);
        Lumber lumber = spawn(LUMBER.get(), 0.5, 64, 0.5);
        // A stone block four above the Lumber, with its cooldown zeroed, starts a peek on the next
        // tick, while the only player, 30 blocks off, is not targeted.
        level.setBlockAndUpdate(new BlockPos(0, 68, 0), Blocks.STONE.defaultBlockState());
        lumber.peakCooldown = 0;
        Launcher.tick(1);
        assertEquals(Lumber.PeakingState.PEAKING.val, lumber.getPeakingState());
        assertNull(lumber.getTarget());

        player.teleportTo(4.5, 64, 0.5);
        // With the player 4 blocks away, no target is taken during the first 60 ticks of the peek;
        // 12 ticks later it is.
        Launcher.tick(60);
        assertNull(lumber.getTarget(), "no target by sight while peeking, nor before 70 ticks");
        Launcher.tick(12);
        assertSame(player, lumber.getTarget());
        // Taking a target ends the peek: the state turns to unpeeking and a new cooldown between
        // 399 and 600 ticks is drawn.
        assertEquals(Lumber.PeakingState.UNPEAKING.val, lumber.getPeakingState());
        assertTrue(lumber.peakCooldown >= 399 && lumber.peakCooldown <= 600);
        assertTrue(printed("sound minecraft:block.sculk_sensor.clicking"));
        assertTrue(printed("sound minecraft:entity.warden.heartbeat (PLAYERS, pitch 1.0) to"));
        // The unpeek lasts 30 more ticks; only then does the attack land, as about 200 ticks of
        // Mental Load (±1 for the tick already spent), with no health lost.
        assertFalse(player.hasEffect(MENTAL_LOAD), "no attack while unpeeking");

        Launcher.tick(30);
        assertEquals(Lumber.PeakingState.NOT_PEAKING.val, lumber.getPeakingState());
        assertEquals(200, player.getEffect(MENTAL_LOAD).getDuration() + 1, 1);
        assertEquals(20, player.getHealth());
        assertTrue(printed("sound minecraft:entity.cat.hiss (HOSTILE, pitch 0.52) to"));
        assertTrue(printed("sound minecraft:block.conduit.deactivate"));
    }

    @Test
    void theLumberAuraDigestsTheLivingButNotOtherLumbers() {
        Lumber lumber = spawn(LUMBER.get(), 0.5, 64, 1.0);
        Lumber other = spawn(LUMBER.get(), 0.5, 64, 1.5);
        Launcher.tick(1);
        // A Lumber half a block from the player gives 80 ticks of Digestion after one tick (±1),
        // while neither Lumber gets it.
        assertEquals(80, player.getEffect(DIGESTION).getDuration() + 1, 1);
        assertFalse(other.hasEffect(DIGESTION) || lumber.hasEffect(DIGESTION));
    }

    @Test
    void aDeadLumberDropsItsLootAndASavedLumberKeepsItsCooldown() {
        Lumber lumber = spawn(LUMBER.get(), 50, 64, 50);
        lumber.peakCooldown = 123;
        Lumber loaded = LUMBER.get().create(level);
        // peakCooldown survives save and load.
        loaded.load(lumber.saveWithoutId(new CompoundTag()));
        assertEquals(123, loaded.peakCooldown);

        // 500 damage kills the Lumber outright; the 2×3×2 box around it must hold exactly the goo
        // and the eye.
        lumber.hurt(damage("generic"), 500);
        assertTrue(lumber.isRemoved());
        var drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(49, 63, 49, 51, 66, 51)).stream().map(e -> e.getItem().getItem()).toList();
        assertTrue(drops.contains(LUMBER_GOO.get()) && drops.contains(LUMBERING_EYE.get()) && drops.size() == 2);
    }

    @Test
    void aForestClockCountsDownItsTargetOnceThenBreaksWhenTheCountDownEnds() {
        ForestClock clock = spawn(FOREST_CLOCK.get(), 5.5, 64, 0.5);
        // Five blocks away, the clock targets the player on the first tick and starts rewinding,
        // with a Count Down of 300 to 400 ticks.
        Launcher.tick(1);
        assertSame(player, clock.getTarget());
        assertTrue(clock.isRewinding());
        int duration = player.getEffect(COUNT_DOWN).getDuration() + 1;
        assertTrue(duration >= 300 && duration <= 400);

        player.teleportTo(9.5, 64, 9.5);
        // Ending Count Down early sends the player back to x 0.5, where it was applied. The clock
        // marks itself for discard on the next tick and is removed one tick later with the wood
        // break sound and a level event.
        player.removeEffect(COUNT_DOWN);
        assertEquals(0.5, player.getX());
        Launcher.tick(1);
        assertTrue(clock.shouldDiscard);
        Launcher.tick(1);
        assertTrue(clock.isRemoved());
        assertTrue(printed("sound minecraft:block.wood.break"));
        assertTrue(printed("level event 2001 at"));
    }

    @Test
    void aForestClockTargetsNoOneAlreadyCountingDownAndTakesOnlyFireOrUnblockableDamage() {
        // A player already under Count Down is not targeted.
        player.addEffect(new net.minecraft.world.effect.MobEffectInstance(COUNT_DOWN, 600));
        ForestClock clock = spawn(FOREST_CLOCK.get(), 5.5, 64, 0.5);
        Launcher.tick(1);
        assertNull(clock.getTarget());

        float health = clock.getHealth();
        // Generic damage reports a hit (true) yet takes no health; in_fire and generic_kill each
        // take the full 5.
        assertTrue(clock.hurt(damage("generic"), 5));
        assertEquals(health, clock.getHealth());
        clock.hurt(damage("in_fire"), 5);
        assertEquals(health - 5, clock.getHealth());
        clock.hurt(damage("generic_kill"), 5);
        assertEquals(health - 10, clock.getHealth());

        // shouldDiscard is written to the saved tag and read back.
        clock.shouldDiscard = true;
        ForestClock loaded = FOREST_CLOCK.get().create(level);
        loaded.load(clock.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.shouldDiscard);
    }
}
