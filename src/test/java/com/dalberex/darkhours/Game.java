/*
 * Shared fixture for the tests. reset restarts the Launcher's world and puts the level, the
 * player, the mod's static config and the client flags back into one known night-time state. The
 * static level and player fields hand that world to the tests that import Game statically. spawn
 * and printed are helpers over the same level and over the Launcher's print log.
 */
package com.dalberex.darkhours;

import com.dalberex.darkhours.client.*;
import com.dalberex.darkhours.data.*;
import com.dalberex.darkhours.effect.*;
import com.dalberex.darkhours.util.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.loading.*;

public final class Game {
    public static ServerLevel level;
    public static ServerPlayer player;

    public static void reset() {
        Launcher.start(18000, ResourceLocation.withDefaultNamespace("plains"));
        level = Launcher.overworld;
        player = Launcher.player;
        // Every entity but the player is discarded, so mobs from an earlier test cannot act in the
        // next.
        level.getAllEntities().stream().filter(e -> e != player).forEach(Entity::discard);
        level.setDayTime(18000);
        DHConfig.realityGearDuration = 240000;
        // Sets the last clearing exactly one duration before game time 0: -240000 + 240000 = 0.
        level.getData(AttachmentInit.TIME_PROPERTY).setTime(-DHConfig.realityGearDuration);
        level.getData(AttachmentInit.TIME_PROPERTY).setActive(false);
        player.removeEffect(MobEffectInit.COUNT_DOWN);
        player.removeEffect(MobEffectInit.MENTAL_LOAD);
        player.removeEffect(MobEffectInit.DIGESTION);
        for (int i = 0; i < player.getInventory().getContainerSize(); i++)
            player.getInventory().setItem(i, ItemStack.EMPTY);
        player.setCreative(false);
        player.setAirSupply(300);
        player.teleportTo(0.5, 64, 0.5);
        player.setYRot(0);
        DHClient.isDarkHourClear = false;
        DHClient.fogTick = 0;
        DHClient.strength = 0;
        Launcher.PRINTED.clear();
    }

    /**
     * Creates the entity, places it and adds it to the shared level, returning it for the test to
     * drive.
     */
    public static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * True when any printed line contains the text, so a test can match just the start of a longer
     * sound or event line.
     */
    public static boolean printed(String text) {
        return Launcher.PRINTED.stream().anyMatch(line -> line.contains(text));
    }
}
