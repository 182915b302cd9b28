/*
 * Server-side gameplay handlers on the game event bus. Each player's SavedPositions attachment
 * holds two spots: the countdown position, where the player is teleported when COUNT_DOWN expires
 * or is removed, and the time-manifest position, the player's block from the last 120-tick sample.
 * The overworld's TIME_PROPERTY attachment holds the tick at which the Reality Gear was last
 * activated. onJoin and onServerTick compare that tick with DHConfig.realityGearDuration and tell
 * clients through SetDarkHourClear whether the dark hour is cleared. onPlayerTick sends
 * SetTDMStrength from the player's heading relative to clock towers and Forest Clocks. The
 * remaining handlers cover the clock trade, the manifest on the gear, Lumber Goo on copper, and
 * the rewinding potion recipes.
 */
package com.dalberex.darkhours.events;

import com.dalberex.darkhours.DarkHours;
import com.dalberex.darkhours.block.BlockInit;
import com.dalberex.darkhours.data.AttachmentInit;
import com.dalberex.darkhours.data.SavedPositions;
import com.dalberex.darkhours.data.TimeProperty;
import com.dalberex.darkhours.effect.MobEffectInit;
import com.dalberex.darkhours.effect.PotionInit;
import com.dalberex.darkhours.entity.ForestClock;
import com.dalberex.darkhours.item.ItemInit;
import com.dalberex.darkhours.networking.SetDarkHourClear;
import com.dalberex.darkhours.networking.SetTDMStrength;
import com.dalberex.darkhours.util.DHConfig;
import com.dalberex.darkhours.util.DHTags;
import com.dalberex.darkhours.util.DHUtil;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "darkhours")
public class GameEvents {
    // Attaches data for the Saved Countdown Position and Countdown Flow -----------------
    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        // Client-side joins are skipped, so the attachment is only changed on the server.
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            SavedPositions savedPositions = player.getData(AttachmentInit.SAVED_POSITIONS);
            // Positions are filled only when missing, so a returning player keeps the stored
            // spots, and the teleport handlers later find a countdown position.
            if (savedPositions.getCountdownPos() == null) {
                savedPositions.setCountdownPos(player.blockPosition());
            }
            if (savedPositions.getTimeManifestPos() == null) {
                savedPositions.setTimeManifestPos(player.blockPosition());
            }
            // The time is always read from the overworld, whatever the player's dimension. The
            // dark hour is clear while the ticks since activation are at most the duration; with a
            // duration of 6000, activation at 10000 and a current time of 15000, the 5000 elapsed
            // ticks give true.
            ServerLevel serverLevel = player.getServer().overworld();
            PacketDistributor.sendToPlayer((ServerPlayer) player, new SetDarkHourClear(serverLevel.getGameTime() -
                                           serverLevel.getData(AttachmentInit.TIME_PROPERTY).getTime() <= DHConfig.realityGearDuration));
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            SavedPositions savedPositions = player.getData(AttachmentInit.SAVED_POSITIONS);
            // Respawning moves the teleport target to the respawn spot, so a COUNT_DOWN ending
            // afterwards returns the player there rather than to a pre-death spot.
            savedPositions.setCountdownPos(player.blockPosition());
        }
    }

    @SubscribeEvent
    public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            if (event.getTarget() instanceof ForestClock && event.getItemStack().is(Items.CLOCK)) {
                // With zero levels nothing happens and the vanilla clock is kept; otherwise one
                // clock becomes one enchanted clock.
                if (player.experienceLevel >= 1) { // Removing a level as 'payment'
                    event.getItemStack().shrink(1);
                    player.addItem(ItemInit.ENCHANTED_CLOCK.get().getDefaultInstance());
                    player.giveExperienceLevels(-1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {

            BlockPos blockPos = event.getHitVec().getBlockPos();
            BlockState blockState = player.level().getBlockState(blockPos);
            ItemStack heldItem = event.getItemStack();

            // Use of Time Density Manifest on Reality Gear (otherwise known as Eureka Activation) ----------------------------------
            if (heldItem.is(ItemInit.TIME_DENSITY_MANIFEST) && blockState.is(BlockInit.REALITY_GEAR)) {
                // The activation tick is stored in the overworld's data, read from the player's
                // current level; then every player in that level hears a bell, and one manifest is
                // used up.
                DarkHours.setPendulumTime(player.getServer().overworld(), player.level().getGameTime());
                player.level().players().forEach(play -> play.playNotifySound(SoundEvents.BELL_BLOCK, SoundSource.WEATHER, 1f, 1f));
                event.getItemStack().shrink(1);
            }

            // Use of Lumber Goo on Copper Blocks ----------------------------------------------------------------------------
            if (heldItem.is(ItemInit.LUMBER_GOO)) {
                if (blockState.getBlock() instanceof WeatheringCopper weatheringCopper) {
                    BlockState resultState = blockState;
                    Optional<BlockState> weatheredBlock;
                    // Advance up to three weathering stages
                    for (int i = 0; i < 3; i++) {
                        // Each pass moves one weathering stage and copies the old state's
                        // properties across; unaffected copper goes to exposed, then weathered,
                        // then oxidized, while exposed copper reaches oxidized after two passes
                        // and stops on the third because getNext is empty.
                        weatheredBlock = WeatheringCopper.getNext(resultState.getBlock()).map(DHUtil.withBlockStateProperties(resultState));
                        if (weatheredBlock.isPresent()) {
                            resultState = weatheredBlock.get();
                        } else {
                            break;
                        }
                    }
                    // Block states are shared instances, so reference comparison works; fully
                    // oxidized copper leaves resultState as the clicked state, and no goo is used.
                    if (resultState != blockState) { // True when the clicked block could be weathered further
                        player.level().setBlockAndUpdate(blockPos, resultState);
                        heldItem.shrink(1);
                        player.level().playSound(null, blockPos, SoundEvents.SLIME_BLOCK_PLACE, SoundSource.BLOCKS);
                        // Cancelling stops the normal item and block use for this click, so only
                        // the weathering happens.
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    // Initializing the SavedData -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event) {
        ServerLevel level = event.getServer().overworld();
        TimeProperty timeProperty = level.getData(AttachmentInit.TIME_PROPERTY);
        // A missing time is set to minus the duration, so the gear counts as expired; at game time
        // 100, for example, elapsed is duration + 100, which is more than the duration.
        if(timeProperty.getTime() == null)timeProperty.setTime(-DHConfig.realityGearDuration);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        ServerLevel level = event.getServer().overworld();
        // Deactivates the Reality Gear once its duration has passed (Use of Time Density Manifest)
        if (level.getGameTime() % 70 == 0 && level.getData(AttachmentInit.TIME_PROPERTY).active()) {
            var timeProp = level.getData(AttachmentInit.TIME_PROPERTY);
            // The test is strictly greater, matching the at-most test in onJoin; only players in
            // the overworld are sent the bell and the cleared-off packet.
            if (level.getGameTime() - timeProp.getTime() > DHConfig.realityGearDuration) {
                timeProp.setActive(false);
                level.players().forEach(player -> {
                    player.playNotifySound(SoundEvents.BELL_BLOCK, SoundSource.WEATHER, 1f, 0.5f);
                    PacketDistributor.sendToPlayer(player, new SetDarkHourClear(false));
                });
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            // Sampling runs every 120 ticks of each player's own tick count, so the interval is
            // measured per player, not from a shared clock.
            if (player.tickCount % 120 == 0) {
                SavedPositions savePos = player.getData(AttachmentInit.SAVED_POSITIONS);

                // The countdown position follows the player only while they are outside forests
                // and not under COUNT_DOWN, so it holds the last such sampled spot.
                if (!player.hasEffect(MobEffectInit.COUNT_DOWN) && !DarkHours.isForestBiome(player.level().getBiome(player.blockPosition()))) {
                    savePos.setCountdownPos(player.blockPosition());
                }
                // Time Density Manifest check if holding of manifests at Clock Towers ---------------------------------------------
                long dayTime = player.level().getDayTime() % 24000L;
                if (dayTime >= 14000L && dayTime <= 22300L && (player.getItemInHand(InteractionHand.MAIN_HAND).is(ItemInit.TIME_DENSITY_MANIFEST) ||
                                                               player.getItemInHand(InteractionHand.OFF_HAND).is(ItemInit.TIME_DENSITY_MANIFEST))) {
                    // A player who has not changed block since the last sample gets no packet, and
                    // the client's strength keeps decaying toward zero.
                    if (!player.blockPosition().equals(savePos.getTimeManifestPos())) {
                        BlockPos manifestPos = savePos.getTimeManifestPos();
                        // Both the tower search and the clock search are centred on the previous
                        // sample position; when no tower is within a search radius of 100, only
                        // nearby clocks can lower the angle.
                        BlockPos towerPos = ((ServerLevel) player.level()).findNearestMapStructure(DHTags.CLOCK_TOWER, manifestPos, 100, false);

                        double angle = Math.PI; // pi rads, i.e. zero Manifest Strength (TDMStrength)
                        if (towerPos != null) {
                            // Both vectors are normalised in three dimensions, but the dot product
                            // uses only x and z, so height differences shrink it.
                            Vec3 toTower = Vec3.atCenterOf(towerPos.subtract(manifestPos)).normalize();
                            Vec3 vecPlayer = Vec3.atCenterOf(player.blockPosition().subtract(manifestPos)).normalize();
                            // acos gives 0 when the player moved straight toward the target and pi
                            // when they moved directly away.
                            angle = Math.acos(vecPlayer.x() * toTower.x() + vecPlayer.z() * toTower.z());
                        }

                        // Forest Clocks within 20 blocks of the previous sample position count as
                        // targets too, and the smallest angle over the tower and all clocks is
                        // kept.
                        for (ForestClock clock : player.level().getEntitiesOfClass(ForestClock.class, new AABB(manifestPos).inflate(20d))) {
                            Vec3 toClock = Vec3.atCenterOf(clock.blockPosition().subtract(manifestPos)).normalize();
                            Vec3 vecPlayer = Vec3.atCenterOf(player.blockPosition().subtract(manifestPos)).normalize();
                            double clockAngle = Math.acos(vecPlayer.x() * toClock.x() + vecPlayer.z() * toClock.z());
                            if (clockAngle < angle) angle = clockAngle;
                        }

                        // Exponential function used to determine the overlay strength
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new SetTDMStrength((int) Math.round(Math.pow(Math.E, 1.39878*(Math.PI - angle)) - 1)));
                    }
                }
                // The sample position is updated on every 120-tick pass, even outside the window
                // or without a manifest, so each comparison covers only the last interval.
                savePos.setTimeManifestPos(player.blockPosition());
            }
        }
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        LivingEntity livingEntity = event.getEntity();
        if (!livingEntity.level().isClientSide()) {
            if (event.getEffectInstance().is(MobEffectInit.COUNT_DOWN)) {
                // Any other source, including none, records the entity's current block as the
                // return point.
                if (!(event.getEffectSource() instanceof ForestClock)) { // ForestClock already sets up saved data
                    SavedPositions savePos = livingEntity.getData(AttachmentInit.SAVED_POSITIONS);
                    savePos.setCountdownPos(event.getEntity().blockPosition());
                }
            }
        }
    }

    // Game teleport back for Countdown statused players and Potion of Rewinding
    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        LivingEntity livingEntity = event.getEntity();
        if (!livingEntity.level().isClientSide()) {
            if (event.getEffectInstance().is(MobEffectInit.COUNT_DOWN)) {
                SavedPositions savePos = livingEntity.getData(AttachmentInit.SAVED_POSITIONS);
                BlockPos telepos = savePos.getCountdownPos();
                // The teleport centres the entity on the block in x and z and keeps the stored y,
                // within the level the entity is in now.
                livingEntity.teleportTo(telepos.getX() + 0.5D, telepos.getY(), telepos.getZ() + 0.5D);
            }
        }
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        LivingEntity livingEntity = event.getEntity();
        // The effect instance can be null on removal, so it is checked first; removing COUNT_DOWN
        // early teleports back just as expiry does.
        if (!livingEntity.level().isClientSide() && event.getEffectInstance() != null) {
            if (event.getEffectInstance().is(MobEffectInit.COUNT_DOWN)) {
                SavedPositions savePos = livingEntity.getData(AttachmentInit.SAVED_POSITIONS);
                BlockPos telepos = savePos.getCountdownPos();
                livingEntity.teleportTo(telepos.getX() + 0.5D, telepos.getY(), telepos.getZ() + 0.5D);
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterBrewingRecipes(RegisterBrewingRecipesEvent event) {
        // An awkward potion with an enchanted clock brews the rewinding potion, and redstone added
        // to that makes its long form.
        event.getBuilder().addMix(Potions.AWKWARD, ItemInit.ENCHANTED_CLOCK.get(), PotionInit.REWINDING_POTION);
        event.getBuilder().addMix(PotionInit.REWINDING_POTION, Items.REDSTONE, PotionInit.LONG_REWINDING_POTION);
    }
}
