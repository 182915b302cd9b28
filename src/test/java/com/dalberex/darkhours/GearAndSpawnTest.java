package com.dalberex.darkhours;

import static com.dalberex.darkhours.Game.*;
import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.*;
import static com.dalberex.darkhours.item.ItemInit.*;
import static com.dalberex.darkhours.entity.EntityInit.*;

import com.dalberex.darkhours.blockentity.*;
import com.dalberex.darkhours.client.*;
import com.dalberex.darkhours.data.*;
import com.dalberex.darkhours.entity.*;
import com.dalberex.darkhours.item.*;
import com.dalberex.darkhours.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.*;
import org.junit.jupiter.api.*;

class GearAndSpawnTest {
    @BeforeEach
    void setUp() { reset(); }

    @Test
    void theManifestOnThePlacedGearClearsTheDarkHourUntilTheDurationPasses() {
        BlockPos gear = new BlockPos(0, 70, 5);
        player.setItemInHand(MAIN_HAND, new ItemStack(REALITY_GEAR.get()));
        Launcher.rightClickBlock(player, MAIN_HAND, gear.below());
        assertInstanceOf(RealityGearBlockEntity.class, level.getBlockEntity(gear));
        assertTrue(level.getBlockState(gear).getDestroySpeed() < 0);
        assertFalse(level.getBlockState(gear).hasLootTable());

        DHConfig.realityGearDuration = 100;
        player.setItemInHand(MAIN_HAND, new ItemStack(TIME_DENSITY_MANIFEST.get()));
        Launcher.rightClickBlock(player, MAIN_HAND, gear);
        TimeProperty time = level.getData(AttachmentInit.TIME_PROPERTY);
        assertEquals(level.getGameTime(), time.getTime());
        assertTrue(time.active() && DHClient.isDarkHourClear);
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty());
        assertTrue(printed("sound minecraft:block.bell.use (WEATHER, pitch 1.0) to"));

        Launcher.tick(60);
        assertTrue(time.active() && DHClient.isDarkHourClear);
        Launcher.tick(150);
        assertFalse(time.active() || DHClient.isDarkHourClear);
        assertTrue(printed("sound minecraft:block.bell.use (WEATHER, pitch 0.5) to"));
    }

    @Test
    void monstersSpawnOnTheGroundInTheNightWindowOnceTheClearingHasRunOut() {
        Lumber lumber = spawn(LUMBER.get(), 0, 64, 0);
        assertEquals(120, lumber.getAttributeValue(Attributes.MAX_HEALTH));
        assertEquals(0.15, lumber.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(20, lumber.getAttributeValue(Attributes.FOLLOW_RANGE));
        assertEquals(2, lumber.getAttributeValue(Attributes.STEP_HEIGHT));
        assertEquals(15, spawn(FOREST_CLOCK.get(), 0, 64, 0).getAttributeValue(Attributes.FOLLOW_RANGE));

        BlockPos pos = new BlockPos(40, 64, 40);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        assertTrue(SpawnPlacements.isSpawnPositionOk(LUMBER.get(), level, pos));
        assertFalse(SpawnPlacements.isSpawnPositionOk(LUMBER.get(), level, pos.above()));
        level.setBlockAndUpdate(pos.below(), com.dalberex.darkhours.block.BlockInit.REALITY_GEAR.get().defaultBlockState());
        assertFalse(SpawnPlacements.isSpawnPositionOk(FOREST_CLOCK.get(), level, pos));

        ServerLevel nether = level.getServer().getLevel(Level.NETHER);
        long[][] cases = {{17799, 0}, {17800, 1}, {22300, 1}, {22301, 0}, {24000 + 18000, 1}};
        for (long[] c : cases) {
            level.setDayTime(c[0]);
            assertEquals(c[1] == 1, spawns(LUMBER.get(), level), "day time " + c[0]);
            assertEquals(c[1] == 1, spawns(FOREST_CLOCK.get(), nether), "nether at " + c[0]);
        }
        level.setDayTime(18000);
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(level.getGameTime() - 100);
        assertFalse(spawns(LUMBER.get(), level));
        level.getData(AttachmentInit.TIME_PROPERTY).deserializeNBT(null, new CompoundTag());
        assertTrue(spawns(LUMBER.get(), level));
    }

    static boolean spawns(EntityType<?> type, ServerLevel in) {
        return SpawnPlacements.checkSpawnRules(type, in, MobSpawnType.NATURAL, new BlockPos(3, 64, 3), in.getRandom());
    }

    @Test
    void darkHourMonstersVanishOutsideTheWindowOrWhileCleared() {
        Lumber lumber = spawn(LUMBER.get(), 30, 64, 30);
        Launcher.tick(10);
        assertFalse(lumber.isRemoved());
        level.setDayTime(23000);
        Launcher.tick(10);
        assertTrue(lumber.isRemoved());

        level.setDayTime(18000);
        var clock = spawn(FOREST_CLOCK.get(), 30, 64, 30);
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(level.getGameTime());
        Launcher.tick(10);
        assertTrue(clock.isRemoved());
    }
}
