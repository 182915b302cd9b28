/*
 * Exercises the server-side rules of the mod in the Launcher's world. It covers the Count Down
 * return trip, Mental Load and Digestion, enchanting a clock and brewing with it, the time density
 * manifest's strength, lumber goo on copper, and the lumbering eye by hand and by packet. It also
 * covers saving of attachments, the reality gear's clearing, and when Lumbers and forest clocks
 * may spawn or must vanish. Each test starts from Game.reset, at day time 18000 in plains with the
 * player at (0.5, 64, 0.5), and advances with Launcher.tick. Client-visible results are read from
 * DHClient and the printed log.
 */
package com.dalberex.darkhours;

import static com.dalberex.darkhours.Game.*;
import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.*;
import static com.dalberex.darkhours.effect.MobEffectInit.*;
import static com.dalberex.darkhours.item.ItemInit.*;
import static com.dalberex.darkhours.entity.EntityInit.*;

import com.dalberex.darkhours.client.*;
import com.dalberex.darkhours.data.*;
import com.dalberex.darkhours.effect.*;
import com.dalberex.darkhours.networking.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.network.*;
import org.junit.jupiter.api.*;
import com.dalberex.darkhours.blockentity.*;
import com.dalberex.darkhours.entity.*;
import com.dalberex.darkhours.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

class ServerJobsTest {
    @BeforeEach
    void setUp() { reset(); }

    /**
     * The player's saved-positions attachment, fetched again on each call.
     */
    SavedPositions saved() { return player.getData(AttachmentInit.SAVED_POSITIONS); }

    @Test
    void countDownTakesThePlayerBackWhenItExpiresOrIsRemoved() {
        player.teleportTo(7.5, 64, 7.5);
        // Adding Count Down stores the block the player stands on, (7, 64, 7) for x 7.5.
        player.addEffect(new MobEffectInstance(COUNT_DOWN, 80));
        assertEquals(new BlockPos(7, 64, 7), saved().getCountdownPos());
        player.teleportTo(20.5, 64, 20.5);
        // At tick 79 of 80 the player has not moved yet, and the client has already heard the
        // bell.
        Launcher.tick(79);
        assertEquals(20.5, player.getX());
        assertTrue(printed("[client] sound minecraft:block.bell.use"));
        // On the 80th tick the effect ends and the player is back at the saved x 7.5.
        Launcher.tick(1);
        assertFalse(player.hasEffect(COUNT_DOWN));
        assertEquals(7.5, player.getX());

        player.addEffect(new MobEffectInstance(COUNT_DOWN, 600));
        player.teleportTo(-3.5, 64, 0.5);
        // Removing the effect early also sends the player back, to the position saved when this
        // effect was added, x 7.5 again.
        player.removeEffect(COUNT_DOWN);
        assertEquals(7.5, player.getX());

        player.teleportTo(12.5, 64, 0.5);
        // A respawn saves the current block, (12, 64, 0).
        Launcher.respawn(player);
        assertEquals(new BlockPos(12, 64, 0), saved().getCountdownPos());
        player.teleportTo(14.5, 64, 0.5);
        // After 120 ticks the new spot, (14, 64, 0), has been saved.
        Launcher.tick(120);
        assertEquals(new BlockPos(14, 64, 0), saved().getCountdownPos(), "saved every 120 ticks outside the dark forest");
        // Only the column at x 2 becomes dark forest; the player standing there is not saved, so
        // the position stays (14, 64, 0).
        level.setBiome(new BlockPos(2, 64, 0), ResourceLocation.withDefaultNamespace("dark_forest"));
        player.teleportTo(2.5, 64, 0.5);
        Launcher.tick(120);
        assertEquals(new BlockPos(14, 64, 0), saved().getCountdownPos(), "not in the dark forest");
    }

    @Test
    void mentalLoadDrainsAirWithAHeartbeatAndDigestionSlowsByAFifth() {
        player.addEffect(new MobEffectInstance(MENTAL_LOAD, 200));
        // Air 11 falls to 4 after one tick and to -1 after the next, below zero.
        player.setAirSupply(11);
        Launcher.tick(1);
        assertEquals(4, player.getAirSupply());
        Launcher.tick(1);
        assertEquals(-1, player.getAirSupply());
        Launcher.tick(18);
        // Within 20 ticks the client hears the warden heartbeat.
        assertTrue(printed("[client] sound minecraft:entity.warden.heartbeat"));

        // Base movement speed 0.1 drops to 0.08 under Digestion, 0.1 × 0.8.
        assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        player.addEffect(new MobEffectInstance(DIGESTION, 80));
        assertEquals(0.08, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void aClockOnAForestClockBecomesEnchantedForOneLevelAndBrews() {
        var clock = spawn(FOREST_CLOCK.get(), 50, 64, 50);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.CLOCK, 2));
        // With 0 levels the interaction costs nothing; with one level it takes one of the 2 clocks
        // and the level, and gives an enchanted clock.
        Launcher.interactEntity(player, MAIN_HAND, clock);
        assertEquals(2, player.getItemInHand(MAIN_HAND).getCount(), "no level to pay with");
        player.experienceLevel = 1;
        Launcher.interactEntity(player, MAIN_HAND, clock);
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
        assertEquals(0, player.experienceLevel);
        assertTrue(player.getInventory().hasAnyMatching(s -> s.is(ENCHANTED_CLOCK)));

        // An enchanted clock on an awkward potion brews Rewinding with a 600-tick effect; redstone
        // on that gives the longer form, 1600 ticks.
        var rewinding = Launcher.brewing.mix(ENCHANTED_CLOCK.get(), Potions.AWKWARD).orElseThrow();
        assertEquals(PotionInit.REWINDING_POTION.getId(), rewinding.getId());
        assertEquals(600, rewinding.value().getEffects().get(0).getDuration());
        var longer = Launcher.brewing.mix(Items.REDSTONE, rewinding).orElseThrow();
        assertEquals(1600, longer.value().getEffects().get(0).getDuration());
    }

    @Test
    void theManifestStrengthensWhenWalkingTowardAClockTower() {
        // A clock tower 600 blocks along +x from the player.
        level.placeStructure(ResourceLocation.fromNamespaceAndPath("darkhours", "clock_tower"), new BlockPos(600, 64, 0));
        player.setItemInHand(OFF_HAND, new ItemStack(TIME_DENSITY_MANIFEST.get()));
        // Advances until the player's tickCount is a multiple of 120, so the 120 ticks after the
        // move end on that same phase.
        Launcher.tick(120 - player.tickCount % 120);
        player.teleportTo(10.5, 64, 0.5);
        Launcher.tick(120);
        // Moving 10 blocks toward the tower lifts strength above 60.
        assertTrue(DHClient.strength > 60, "toward the tower: " + DHClient.strength);
        int strength = DHClient.strength;
        Launcher.tick(1);
        // Between updates strength falls by one per tick.
        assertEquals(strength - 1, DHClient.strength);
        // Tint layer 1 puts 85 plus twice the current strength into bits 8 to 15; for a current
        // strength of 61 that byte is 85 + 61 × 2 = 207. Layer 0 returns -1, no tint.
        assertEquals(0xFF490000 | (85 + (strength - 1) * 2) << 8 | 75, Launcher.itemColors.getColor(player.getItemInHand(OFF_HAND), 1));
        assertEquals(-1, Launcher.itemColors.getColor(player.getItemInHand(OFF_HAND), 0));

        player.teleportTo(-10.5, 64, 0.5);
        Launcher.tick(119);
        // Moving away from the tower takes strength to 0 within 119 ticks.
        assertEquals(0, DHClient.strength, "away from the tower");
        spawn(FOREST_CLOCK.get(), -20.5, 64, 0.5).setPos(-20.5, 64, 0.5);
        player.teleportTo(-15.5, 64, 0.5);
        Launcher.tick(120);
        // A forest clock counts as a target too: walking from x -10.5 to -15.5 toward the clock at
        // -20.5 lifts strength above 60.
        assertTrue(DHClient.strength > 60, "toward a forest clock: " + DHClient.strength);
    }

    @Test
    void lumberGooWeathersCopperUpToThreeStagesAndLeavesOxidisedCopperAlone() {
        // Each row is a start block and the block expected after one use: plain copper jumps all
        // three stages to oxidised, exposed copper jumps two, and oxidised copper stays.
        Block[][] cases = {{Blocks.COPPER_BLOCK, Blocks.OXIDIZED_COPPER}, {Blocks.EXPOSED_COPPER, Blocks.OXIDIZED_COPPER}, {Blocks.OXIDIZED_COPPER, Blocks.OXIDIZED_COPPER}};
        player.setItemInHand(MAIN_HAND, new ItemStack(LUMBER_GOO.get(), 5));
        int goo = 5;
        for (Block[] c : cases) {
            BlockPos pos = new BlockPos(3, 64, 3);
            level.setBlockAndUpdate(pos, c[0].defaultBlockState());
            boolean weathers = c[0] != c[1];
            // rightClickBlock returns false when the event was cancelled, which is expected
            // exactly when the block weathers.
            assertEquals(weathers, !Launcher.rightClickBlock(player, MAIN_HAND, pos), "cancelled for " + c[0]);
            assertSame(c[1], level.getBlockState(pos).getBlock());
            // Goo is spent only on a weathering, 5 becoming 3 over the three cases.
            if (weathers) goo--;
            assertEquals(goo, player.getItemInHand(MAIN_HAND).getCount());
        }
        assertTrue(printed("sound minecraft:block.slime_block.place"));
    }

    @Test
    void theLumberingEyeLoadsTheMindOfWhatTheUserLooksAt() {
        // eyes starts at 3 and is used once from each hand, ending at 1; inventory holds 2 for the
        // packet path.
        ItemStack eyes = new ItemStack(LUMBERING_EYE.get(), 3), inventory = new ItemStack(LUMBERING_EYE.get(), 2);
        var target = spawn(LUMBER.get(), 0.5, 64, 10.5);
        for (InteractionHand hand : InteractionHand.values()) {
            player.setItemInHand(hand, eyes);
            // Use from either hand gives 200 ticks of Mental Load to the Lumber 10 blocks straight
            // ahead and swings that hand.
            Launcher.useItem(player, hand);
            assertEquals(200, target.getEffect(MENTAL_LOAD).getDuration());
            assertEquals(hand, player.swingingArm);
            target.removeEffect(MENTAL_LOAD);
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
        assertEquals(1, eyes.getCount());
        player.setItemInHand(OFF_HAND, eyes);
        // The creative use spends nothing; the survival use right after finds the target already
        // loaded and spends nothing either, leaving 1.
        player.setCreative(true);
        Launcher.useItem(player, OFF_HAND);
        player.setCreative(false);
        Launcher.useItem(player, OFF_HAND);
        assertTrue(target.hasEffect(MENTAL_LOAD));
        assertEquals(1, eyes.getCount(), "none used in creative, nor on a target already under Mental Load");

        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        target.removeEffect(MENTAL_LOAD);
        // The packet path does nothing with no eye in either hand or the inventory; with eyes in
        // slot 5 it loads the target and takes one from that stack.
        PacketDistributor.sendToServer(new UseLumberingEye(target.getId()));
        assertFalse(target.hasEffect(MENTAL_LOAD), "no eye anywhere");
        player.getInventory().setItem(5, inventory);
        PacketDistributor.sendToServer(new UseLumberingEye(target.getId()));
        assertTrue(target.hasEffect(MENTAL_LOAD));
        assertEquals(1, inventory.getCount());
        var far = spawn(LUMBER.get(), 0.5, 64, 21.5);
        // A target 21 blocks away gets nothing from the packet.
        PacketDistributor.sendToServer(new UseLumberingEye(far.getId()));
        assertFalse(far.hasEffect(MENTAL_LOAD), "out of reach");

        player.setItemInHand(MAIN_HAND, eyes);
        // Yaw 180 faces -z, away from the Lumber at z 10.5, so the use misses, and a miss costs no
        // eye.
        player.setYRot(180);
        var behind = spawn(LUMBER.get(), 0.5, 64, 10.5);
        Launcher.useItem(player, MAIN_HAND);
        assertFalse(behind.hasEffect(MENTAL_LOAD), "a miss does nothing");
        assertEquals(1, eyes.getCount());
    }

    @Test
    void savedPositionsAndThePendulumTimeSurviveSavingAndStayUnsetWhenUnset() {
        ServerPlayer copy = new ServerPlayer(level);
        // A player copied through saveWithoutId and load keeps the same countdown position and has
        // a non-null time manifest position.
        copy.load(player.saveWithoutId(new CompoundTag()));
        assertEquals(saved().getCountdownPos(), copy.getData(AttachmentInit.SAVED_POSITIONS).getCountdownPos());
        assertNotNull(copy.getData(AttachmentInit.SAVED_POSITIONS).getTimeManifestPos());

        SavedPositions empty = new SavedPositions();
        // A fresh SavedPositions written and read back leaves both positions null rather than some
        // default block.
        empty.deserializeNBT(null, new SavedPositions().serializeNBT(null));
        assertNull(empty.getCountdownPos());
        assertNull(empty.getTimeManifestPos());

        TimeProperty time = level.getData(AttachmentInit.TIME_PROPERTY);
        time.setTime(-1234);
        time.setActive(true);
        TimeProperty loaded = new TimeProperty();
        // Reads the time property back from the level's attachment tag under
        // darkhours:time_property; the negative time and the active flag both survive.
        loaded.deserializeNBT(null, level.serializeAttachments(null).getCompound("darkhours:time_property"));
        assertEquals(-1234L, loaded.getTime());
        assertTrue(loaded.active());
        // An empty serialised TimeProperty reads back as time null and inactive, overwriting the
        // earlier values.
        loaded.deserializeNBT(null, new TimeProperty().serializeNBT(null));
        assertNull(loaded.getTime());
        assertFalse(loaded.active());
    }


    @Test
    void theManifestOnThePlacedGearClearsTheDarkHourUntilTheDurationPasses() {
        BlockPos gear = new BlockPos(0, 70, 5);
        player.setItemInHand(MAIN_HAND, new ItemStack(REALITY_GEAR.get()));
        // Using the gear on the block below places it at (0, 70, 5), with its block entity, a
        // negative destroy speed so it cannot be mined, and no loot table.
        Launcher.rightClickBlock(player, MAIN_HAND, gear.below());
        assertInstanceOf(RealityGearBlockEntity.class, level.getBlockEntity(gear));
        assertTrue(level.getBlockState(gear).getDestroySpeed() < 0);
        assertFalse(level.getBlockState(gear).hasLootTable());

        // Duration shortened to 100 ticks so the clearing runs out within the test.
        DHConfig.realityGearDuration = 100;
        player.setItemInHand(MAIN_HAND, new ItemStack(TIME_DENSITY_MANIFEST.get()));
        // Using the manifest on the gear stamps the current game time, turns the clearing on,
        // tells the client, spends the manifest and rings the bell at pitch 1.0.
        Launcher.rightClickBlock(player, MAIN_HAND, gear);
        TimeProperty time = level.getData(AttachmentInit.TIME_PROPERTY);
        assertEquals(level.getGameTime(), time.getTime());
        assertTrue(time.active() && DHClient.isDarkHourClear);
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty());
        assertTrue(printed("sound minecraft:block.bell.use (WEATHER, pitch 1.0) to"));

        // At 60 of 100 ticks the clearing still holds; by 210 ticks it has ended and the bell
        // rings again at pitch 0.5.
        Launcher.tick(60);
        assertTrue(time.active() && DHClient.isDarkHourClear);
        Launcher.tick(150);
        assertFalse(time.active() || DHClient.isDarkHourClear);
        assertTrue(printed("sound minecraft:block.bell.use (WEATHER, pitch 0.5) to"));
    }

    @Test
    void monstersSpawnOnTheGroundInTheNightWindowOnceTheClearingHasRunOut() {
        Lumber lumber = spawn(LUMBER.get(), 0, 64, 0);
        // Fixed Lumber attributes; for the forest clock only the follow range, 15, is checked.
        assertEquals(120, lumber.getAttributeValue(Attributes.MAX_HEALTH));
        assertEquals(0.15, lumber.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(20, lumber.getAttributeValue(Attributes.FOLLOW_RANGE));
        assertEquals(2, lumber.getAttributeValue(Attributes.STEP_HEIGHT));
        assertEquals(15, spawn(FOREST_CLOCK.get(), 0, 64, 0).getAttributeValue(Attributes.FOLLOW_RANGE));

        BlockPos pos = new BlockPos(40, 64, 40);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        // A Lumber may spawn standing on stone but not a block higher in the air, and a forest
        // clock may not spawn on the reality gear.
        assertTrue(SpawnPlacements.isSpawnPositionOk(LUMBER.get(), level, pos));
        assertFalse(SpawnPlacements.isSpawnPositionOk(LUMBER.get(), level, pos.above()));
        level.setBlockAndUpdate(pos.below(), com.dalberex.darkhours.block.BlockInit.REALITY_GEAR.get().defaultBlockState());
        assertFalse(SpawnPlacements.isSpawnPositionOk(FOREST_CLOCK.get(), level, pos));

        ServerLevel nether = level.getServer().getLevel(Level.NETHER);
        // Each pair is a day time and whether a spawn is expected: 17800 to 22300 inclusive pass,
        // and 42000 passes because only the time within the day counts, 42000 - 24000 = 18000.
        long[][] cases = {{17799, 0}, {17800, 1}, {22300, 1}, {22301, 0}, {24000 + 18000, 1}};
        for (long[] c : cases) {
            level.setDayTime(c[0]);
            assertEquals(c[1] == 1, spawns(LUMBER.get(), level), "day time " + c[0]);
            // The nether check follows the same day time set on the overworld.
            assertEquals(c[1] == 1, spawns(FOREST_CLOCK.get(), nether), "nether at " + c[0]);
        }
        level.setDayTime(18000);
        // A clearing started 100 ticks ago, well inside the 240000-tick duration, blocks spawning;
        // an empty tag leaves no time and allows it again.
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(level.getGameTime() - 100);
        assertFalse(spawns(LUMBER.get(), level));
        level.getData(AttachmentInit.TIME_PROPERTY).deserializeNBT(null, new CompoundTag());
        assertTrue(spawns(LUMBER.get(), level));
    }

    /**
     * Runs the natural spawn rules at (3, 64, 3) with the level's own random.
     */
    static boolean spawns(EntityType<?> type, ServerLevel in) {
        return SpawnPlacements.checkSpawnRules(type, in, MobSpawnType.NATURAL, new BlockPos(3, 64, 3), in.getRandom());
    }

    @Test
    void darkHourMonstersVanishOutsideTheWindowOrWhileCleared() {
        Lumber lumber = spawn(LUMBER.get(), 30, 64, 30);
        // At 18000 a Lumber survives 10 ticks; at 23000 it is gone within 10.
        Launcher.tick(10);
        assertFalse(lumber.isRemoved());
        level.setDayTime(23000);
        Launcher.tick(10);
        assertTrue(lumber.isRemoved());

        level.setDayTime(18000);
        var clock = spawn(FOREST_CLOCK.get(), 30, 64, 30);
        // A clearing starting at the current game time removes a forest clock within 10 ticks,
        // even inside the night window.
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(level.getGameTime());
        Launcher.tick(10);
        assertTrue(clock.isRemoved());
    }
}
