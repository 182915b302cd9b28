/*
 * Drives the client side of the mod through the Launcher and checks what a player would see: the
 * dark-forest fog and its fade, the Mental Load fog pulse and sky hiding, arrows glancing off a
 * Lumber, the GeckoLib animation chosen for each entity, block entity and item, and the enchanted
 * clock's time property. Each test starts from the state Game.reset builds, advances with
 * Launcher.tick and samples fog with Launcher.renderFrame. Assertions read the static client
 * fields on DHClient directly, and reset puts those back before the next test.
 */
package com.dalberex.darkhours;

import java.util.*;
import static com.dalberex.darkhours.Game.*;
import static org.junit.jupiter.api.Assertions.*;
import static com.dalberex.darkhours.effect.MobEffectInit.*;
import static com.dalberex.darkhours.item.ItemInit.*;
import static com.dalberex.darkhours.entity.EntityInit.*;

import com.dalberex.darkhours.block.*;
import com.dalberex.darkhours.blockentity.*;
import com.dalberex.darkhours.client.*;
import com.dalberex.darkhours.entity.*;
import com.dalberex.darkhours.mixin.MixinProjectile;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.*;

class ClientJobsTest {
    @BeforeEach
    void setUp() { reset(); }

    /**
     * Renders one frame and compares its first four fog values, the first always 0, then sky end,
     * terrain start and terrain end, each to within 0.01.
     */
    static void assertFog(float skyEnd, float terrainStart, float terrainEnd) {
        float[] fog = Launcher.renderFrame();
        assertArrayEquals(new float[] {0, skyEnd, terrainStart, terrainEnd}, Arrays.copyOf(fog, 4), 0.01f);
    }

    @Test
    void theDarkForestFogClosesInOverFifteenTicksAtNightAndLiftsElsewhere() {
        // In plains at night the fog stays at its defaults, terrain starting at 0.9 × 192 = 172.8.
        assertFog(192, 172.8f, 192);
        level.setBiome(player.blockPosition(), ResourceLocation.withDefaultNamespace("dark_forest"));
        Launcher.tick(1);
        // One tick into the dark forest the distances have started to shrink; 65.16 is 0.72 ×
        // 90.5, the ratio the fully closed fog keeps too.
        assertFog(90.5f, 65.16f, 181);
        Launcher.tick(14);
        // After 15 ticks in all the fog is fully closed: 13.5 for the sky, 0.72 × 13.5 = 9.72 and
        // 2 × 13.5 = 27 for terrain.
        assertFog(13.5f, 9.72f, 27);
        Launcher.tick(5);
        // Five more ticks leave the counter at 15, so it stops at that maximum instead of growing.
        assertEquals(15, DHClient.fogTick);

        // With water or lava at eye height the default fog returns, even inside the dark forest at
        // night.
        BlockPos eyes = player.blockPosition().above();
        for (Block fluid : new Block[] {Blocks.WATER, Blocks.LAVA}) {
            level.setBlockAndUpdate(eyes, fluid.defaultBlockState());
            assertFog(192, 172.8f, 192);
        }
        level.setBlockAndUpdate(eyes, Blocks.AIR.defaultBlockState());

        // With the dark hour cleared the counter winds back to 0 within 15 ticks.
        DHClient.isDarkHourClear = true;
        Launcher.tick(15);
        assertEquals(0, DHClient.fogTick, "cleared");
        DHClient.isDarkHourClear = false;
        Launcher.tick(15);
        // Day time 23000 counts as day, so the counter is back at 0 after 15 ticks.
        level.setDayTime(23000);
        Launcher.tick(15);
        assertEquals(0, DHClient.fogTick, "day");
        level.setDayTime(18000);
        Launcher.tick(15);
        // Posts the join event on the client thread; the counter is 0 right after it, with no tick
        // in between.
        Launcher.onClient(() -> NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, Launcher.client)));
        assertEquals(0, DHClient.fogTick, "rejoined");
    }

    @Test
    void mentalLoadPulsesTheFogHidesTheSkyAndClearsVoidDarkness() {
        // Before any effect neither camera hides the sky; the second follows an item entity, which
        // is not living, and must not break the check either.
        Camera camera = new Camera(player);
        assertFalse(Minecraft.getInstance().levelRenderer.doesMobEffectBlockSky(camera));
        assertFalse(Minecraft.getInstance().levelRenderer.doesMobEffectBlockSky(new Camera(new ItemEntity(level, 0, 64, 0, ItemStack.EMPTY))));
        level.setBiome(player.blockPosition(), ResourceLocation.withDefaultNamespace("dark_forest"));
        Launcher.tick(15);

        // Durations 205 and 215, ten ticks apart, give fog of the same shape, 24:12:30 and 8:4:10,
        // three times nearer the second time, so the remaining duration drives the pulse.
        player.addEffect(new MobEffectInstance(MENTAL_LOAD, 205));
        assertFog(24, 12, 30);
        player.addEffect(new MobEffectInstance(MENTAL_LOAD, 215));
        assertFog(8, 4, 10);
        assertTrue(Minecraft.getInstance().levelRenderer.doesMobEffectBlockSky(camera));
        // Index 0 of the mob-effect fog list is read as the Mental Load fog; it gives void
        // darkness 0 for the affected player.
        assertEquals(0, FogRenderer.MOB_EFFECT_FOG.get(0).getModifiedVoidDarkness(player, player.getEffect(MENTAL_LOAD), 0.8f, 0));
    }

    @Test
    void projectilesBounceOffALumberOnly() {
        Lumber lumber = spawn(LUMBER.get(), 0.5, 64, 5.5);
        // An empty anonymous subclass built with the ITEM entity type gives a concrete projectile
        // without a registered projectile type.
        MixinProjectile arrow = new MixinProjectile(EntityType.ITEM, level) {};
        arrow.setDeltaMovement(new Vec3(0, 0, 2));
        arrow.setYRot(10);
        arrow.yRotO = 10;
        // A hit on a Lumber is not consumed (false): motion (0, 0, 2) becomes (-0, -0, -2), yaw
        // turns from 10 into the 180 to 200 range with the old yaw matching, and an impulse is
        // flagged.
        assertFalse(Launcher.projectileHit(arrow, new EntityHitResult(lumber, new Vec3(0.5, 65, 5))));
        assertEquals(new Vec3(-0.0, -0.0, -2), arrow.getDeltaMovement());
        assertTrue(arrow.getYRot() >= 180 && arrow.getYRot() <= 200 && arrow.yRotO == arrow.getYRot() && arrow.hasImpulse);
        assertTrue(printed("sound minecraft:block.slime_block.place (HOSTILE"));
        assertTrue(printed("game event minecraft:projectile_shoot at Vec3[x=0.5, y=65.0, z=5.0]"));

        ForestClock clock = spawn(FOREST_CLOCK.get(), 0.5, 64, 5.5);
        // The same hit on a forest clock returns true and the arrow is removed.
        assertTrue(Launcher.projectileHit(arrow, new EntityHitResult(clock, new Vec3(0.5, 65, 5))));
        assertTrue(arrow.isRemoved());
    }

    /**
     * Reads the first stage name of the animation currently set on the controller called
     * "controller" in the manager for the given id.
     */
    static String animation(GeoAnimatable animatable, long id) {
        return animatable.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get("controller")
                .getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    @Test
    void theRenderersFindTheirFilesAndEachStateChoosesItsAnimation() {
        Lumber lumber = spawn(LUMBER.get(), 0.5, 64, 5.5);
        ForestClock clock = spawn(FOREST_CLOCK.get(), 30.5, 64, 30.5);
        BlockPos pos = new BlockPos(0, 70, -5);
        level.setBlockAndUpdate(pos, BlockInit.REALITY_GEAR.get().defaultBlockState());
        var gear = (RealityGearBlockEntity) level.getBlockEntity(pos);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(REALITY_GEAR.get()));
        Launcher.tick(1);
        assertEquals("animation.lumber.idle", animation(lumber, lumber.getId()));
        assertEquals("animation.forest_clock.idle", animation(clock, clock.getId()));
        // The block entity is looked up by the hash of its position and the held item by id 0,
        // while entities use their entity id.
        assertEquals("animation.reality_gear.idle", animation(gear, pos.hashCode()));
        assertEquals("animation.reality_gear.idle", animation((GeoAnimatable) REALITY_GEAR.get(), 0));

        // Moving the Lumber one block between frames selects its walk; the rewinding clock and the
        // cleared dark hour change the clock and gear on the next frame, with no tick run.
        lumber.setPos(1.5, 64, 5.5);
        clock.setRewinding(true);
        DHClient.isDarkHourClear = true;
        Launcher.renderFrame();
        assertEquals("animation.lumber.walk", animation(lumber, lumber.getId()));
        assertEquals("animation.forest_clock.rewind", animation(clock, clock.getId()));
        assertEquals("animation.reality_gear.spinning", animation(gear, pos.hashCode()));
        // Each peeking state is picked up by the next rendered frame.
        lumber.setPeakingState(Lumber.PeakingState.PEAKING);
        Launcher.renderFrame();
        assertEquals("animation.lumber.peek", animation(lumber, lumber.getId()));
        lumber.setPeakingState(Lumber.PeakingState.UNPEAKING);
        Launcher.renderFrame();
        assertEquals("animation.lumber.unpeek", animation(lumber, lumber.getId()));
    }

    @Test
    void theEnchantedClockShowsTheTimeOfDayOfTheLevelItIsSeenIn() {
        ItemStack stack = new ItemStack(ENCHANTED_CLOCK.get());
        var time = ItemProperties.getProperty(stack, ResourceLocation.fromNamespaceAndPath("darkhours", "time"));
        // Day time 30000 wraps to 6000 within the day, and 6000 / 24000 = 0.25.
        level.setDayTime(24000 + 6000);
        assertEquals(0.25f, time.call(stack, Launcher.client, null, 0));
        // The entity path runs on the client thread and reads the player's level; with neither
        // entity nor level the value is 0.
        Launcher.onClient(() -> assertEquals(0.25f, time.call(stack, null, player, 0)));
        assertEquals(0, time.call(stack, null, null, 0));
    }
}
