/*
 * Mod entry point plus shared server-side helpers. The constructor hooks every deferred register
 * (items, blocks, block entities, effects, potions, attachments, entity types) onto the mod event
 * bus and registers the common config. setPendulumTime records a game-time stamp on a level's time
 * attachment and tells every client to switch into the clear state. checkDarkHoursSpawnRules is a
 * spawn predicate that reads the overworld's clock and that same attachment, so a recent stamp
 * suppresses these spawns.
 */
package com.dalberex.darkhours;

import com.dalberex.darkhours.block.BlockInit;
import com.dalberex.darkhours.blockentity.BlockEntityInit;
import com.dalberex.darkhours.data.AttachmentInit;
import com.dalberex.darkhours.effect.MobEffectInit;
import com.dalberex.darkhours.effect.PotionInit;
import com.dalberex.darkhours.entity.EntityInit;
import com.dalberex.darkhours.item.ItemInit;
import com.dalberex.darkhours.networking.SetDarkHourClear;
import com.dalberex.darkhours.util.DHConfig;
import com.dalberex.darkhours.util.DHTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.PacketDistributor;

@Mod(DarkHours.MODID)
public class DarkHours {
    public static final String MODID = "darkhours";

    public DarkHours(IEventBus modEventBus, ModContainer modContainer) {
        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);

        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);

        MobEffectInit.MOB_EFFECTS.register(modEventBus);
        PotionInit.POTIONS.register(modEventBus);

        AttachmentInit.ATTACHMENT_TYPES.register(modEventBus);

        EntityInit.ENTITY_TYPES.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, DHConfig.SPEC);
    }

    /**
     * Both the stamp and the active flag live on the passed level's attachment, while the spawn
     * check reads only the overworld's, so this should be given the overworld for spawning to be
     * affected.
     */
    public static void setPendulumTime(ServerLevel level, long time) {
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(time);
        level.getData(AttachmentInit.TIME_PROPERTY).setActive(true);

        PacketDistributor.sendToAllPlayers(new SetDarkHourClear(true));
    }

    /**
     * Both tags are required, so a biome tagged for the mod but outside the overworld tag returns
     * false.
     */
    public static boolean isForestBiome(Holder<Biome> biome) {
        return biome.is(BiomeTags.IS_OVERWORLD) && biome.is(DHTags.DARK_HOUR);
    }

    public static boolean checkDarkHoursSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // The overworld clock and attachment are used whatever dimension the spawn happens in.
        ServerLevel overWorld = pLevel.getServer().overworld();

        // The modulo folds the running day time into one cycle, e.g. 66000 gives 18000, which lies
        // inside the window below.
        long timeOfDay = (overWorld.getDayTime()) % 24000L;
        // Only spawn during the night window of the day cycle.
        boolean evilSpawn = Monster.checkMonsterSpawnRules(type, pLevel.getLevel(), pSpawnType, pPos, pRandom) && (timeOfDay >= 17800L) && (timeOfDay <= 22300L);
        if (!evilSpawn) {
            return false;
        }

        // A null time means no stamp was ever set, so spawning is allowed; otherwise, e.g. game
        // time 10000, stamp 9000 and a duration of 500 give 1000 > 500, which allows spawning
        // again.
        Long pendulumTime = overWorld.getData(AttachmentInit.TIME_PROPERTY).getTime();
        return pendulumTime == null || (overWorld.getGameTime() - pendulumTime) > DHConfig.realityGearDuration;
    }
}
