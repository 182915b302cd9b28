/*
 * Mod-bus registration run while the game loads. It gives the mod's two living entities their
 * attributes and natural spawn rules, places the mod's items in vanilla creative tabs, and
 * registers the network payloads: two sent from server to client and one sent from client to
 * server.
 */
package com.dalberex.darkhours.events;

import com.dalberex.darkhours.DarkHours;
import com.dalberex.darkhours.entity.EntityInit;
import com.dalberex.darkhours.entity.ForestClock;
import com.dalberex.darkhours.entity.Lumber;
import com.dalberex.darkhours.item.ItemInit;
import com.dalberex.darkhours.networking.SetDarkHourClear;
import com.dalberex.darkhours.networking.SetTDMStrength;
import com.dalberex.darkhours.networking.UseLumberingEye;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "darkhours", bus = EventBusSubscriber.Bus.MOD)
public class ModEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each living entity type needs an attribute set registered here before it can be created.
        event.put(EntityInit.LUMBER.get(), Lumber.createAttributes().build());
        event.put(EntityInit.FOREST_CLOCK.get(), ForestClock.createAttributes().build());
    }

    @SubscribeEvent
    public static void onSpawnEntityRestrict(RegisterSpawnPlacementsEvent event) {
        // Both entities spawn on the ground using a heightmap that ignores leaves, so spawns can
        // land under the forest canopy. OR means a spawn is allowed when either an already
        // registered predicate or DarkHours.checkDarkHoursSpawnRules passes.
        event.register(EntityInit.LUMBER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DarkHours::checkDarkHoursSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(EntityInit.FOREST_CLOCK.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DarkHours::checkDarkHoursSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
    }

    @SubscribeEvent
    public static void addItemsToCreativeModeTab(BuildCreativeModeTabContentsEvent tab) {
        // Each event builds one tab, so one branch at most runs; the Reality Gear is the only item
        // added to two tabs, building blocks and functional blocks.
        if (tab.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            tab.accept(ItemInit.ENCHANTED_CLOCK);
        } else if (tab.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            tab.accept(ItemInit.TIME_DENSITY_MANIFEST);
            tab.accept(ItemInit.LUMBER_GOO);
        } else if (tab.getTabKey() == CreativeModeTabs.COMBAT) {
            tab.accept(ItemInit.LUMBERING_EYE);
        } else if (tab.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS || tab.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            tab.accept(ItemInit.REALITY_GEAR);
        } else if (tab.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            tab.accept(ItemInit.LUMBER_SPAWN_EGG);
            tab.accept(ItemInit.FOREST_CLOCK_SPAWN_EGG);
        }
    }

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // "1" is the version string shared by all three payloads registered through this
        // registrar.
        PayloadRegistrar registrar = event.registrar("1");
        // Each payload is bound to its type, its stream codec for encoding and decoding, and a
        // handler that runs on the receiving side: the client for the first two, the server for
        // the Lumbering Eye.
        registrar.playToClient(SetTDMStrength.TYPE, SetTDMStrength.STREAM_CODEC, new SetTDMStrength.ClientPayloadHandler());
        registrar.playToClient(SetDarkHourClear.TYPE, SetDarkHourClear.STREAM_CODEC, new SetDarkHourClear.ClientPayloadHandler());
        registrar.playToServer(UseLumberingEye.TYPE, UseLumberingEye.STREAM_CODEC, new UseLumberingEye.ServerPayloadHandler());
    }
}
