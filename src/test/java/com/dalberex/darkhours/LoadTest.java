/*
 * Checks the mod's startup wiring. Every registry must hold the expected ids and each creative tab
 * must list the expected items. The common config file must be read, reloaded and must reject an
 * out-of-range gear duration. The three network payloads must carry version "1", survive their
 * codec and log a failed client handler. Each test calls Game.reset itself, since no @BeforeEach
 * is declared here.
 */
package com.dalberex.darkhours;

import static org.junit.jupiter.api.Assertions.*;
import static com.dalberex.darkhours.item.ItemInit.*;

import com.dalberex.darkhours.util.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;
import com.dalberex.darkhours.networking.*;
import io.netty.buffer.*;
import java.io.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

class LoadTest {
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("darkhours", path); }

    @Test
    void everyRegistryIsFilledAndTheTabsHoldTheItems() {
        Game.reset();
        Map<Registry<?>, String> ids = Map.of(BuiltInRegistries.ITEM, "enchanted_clock time_density_manifest reality_gear lumber_goo lumbering_eye lumber_spawn_egg forest_clock_spawn_egg",
                BuiltInRegistries.BLOCK, "reality_gear", BuiltInRegistries.BLOCK_ENTITY_TYPE, "reality_gear", BuiltInRegistries.MOB_EFFECT, "mental_load digestion count_down",
                BuiltInRegistries.POTION, "rewinding long_rewinding", NeoForgeRegistries.ATTACHMENT_TYPES, "saved_positions time_property", BuiltInRegistries.ENTITY_TYPE, "lumber forest_clock");
        // Each space-separated name must resolve under the darkhours namespace in its registry;
        // the name becomes the failure message.
        ids.forEach((registry, names) -> { for (String name : names.split(" ")) assertNotNull(registry.get(id(name)), name); });
        // Any ModEvents method whose signature mentions a type from a .client. package fails the
        // test.
        assertFalse(Arrays.toString(com.dalberex.darkhours.events.ModEvents.class.getDeclaredMethods()).contains(".client."), "client event on every side");

        assertEquals(List.of(ENCHANTED_CLOCK.get()), items(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of(TIME_DENSITY_MANIFEST.get(), LUMBER_GOO.get()), items(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(LUMBERING_EYE.get()), items(CreativeModeTabs.COMBAT));
        // The reality gear appears in both block tabs.
        assertEquals(List.of(REALITY_GEAR.get()), items(CreativeModeTabs.BUILDING_BLOCKS));
        assertEquals(List.of(REALITY_GEAR.get()), items(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        assertEquals(List.of(LUMBER_SPAWN_EGG.get(), FOREST_CLOCK_SPAWN_EGG.get()), items(CreativeModeTabs.SPAWN_EGGS));
    }

    static List<Item> items(ResourceKey<CreativeModeTab> tab) {
        return Launcher.TABS.get(tab).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void theConfigFileSetsTheGearDurationAndAValueOutOfRangeFallsBack() throws Exception {
        Game.reset();
        // The file is read from the config folder of the game directory given by a system
        // property.
        Path file = Path.of(System.getProperty("standin.gameDir"), "config", "darkhours-common.toml");
        assertTrue(Files.readString(file).contains("realityGearDuration = 240000"));
        try {
            // 1200 lies in range and is taken as written; -5 is refused and the duration falls
            // back to 240000.
            Files.writeString(file, "realityGearDuration = 1200\n");
            Launcher.loadConfigs(true);
            assertEquals(1200, DHConfig.realityGearDuration);
            Files.writeString(file, "realityGearDuration = -5\n");
            Launcher.loadConfigs(true);
            assertEquals(240000, DHConfig.realityGearDuration);
        } finally {
            Files.writeString(file, "realityGearDuration = 240000\n");
            Launcher.loadConfigs(true);
        }
    }

    @Test
    void thePayloadsAreRegisteredUnderVersionOneSurviveTheirCodecsAndFailuresAreLogged() {
        Game.reset();
        for (String id : new String[] {"set_tdm_strength", "set_dark_hour", "use_lumbering_eye"})
            assertEquals("1", PayloadRegistrar.REGISTRATIONS.get(ResourceLocation.fromNamespaceAndPath("darkhours", id)).version());
        ByteBuf buf = Unpooled.buffer();
        UseLumberingEye.STREAM_CODEC.encode(buf, new UseLumberingEye(300000));
        // A plain int would take four bytes; 300000 needs 19 bits, which a 7-bits-per-byte
        // variable-length encoding fits in three.
        assertEquals(3, buf.readableBytes());
        assertEquals(new UseLumberingEye(300000), UseLumberingEye.STREAM_CODEC.decode(buf));

        // Redirects stderr into a buffer for the handler call only and puts the original stream
        // back in finally.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // The context's enqueueWork hands back an already failed future, so the handler's
            // failure path is what runs.
            new SetDarkHourClear.ClientPayloadHandler().handle(new SetDarkHourClear(true), new IPayloadContext() {
                public Player player() { return null; }
                public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.failedFuture(new IllegalStateException("lost")); }
            });
        } finally { System.setErr(err); }
        // The log must contain the darkhours.networking.failed text; the whole log is the failure
        // message, showing what was written instead.
        assertTrue(log.toString().contains("darkhours.networking.failed"), log.toString());
    }
}
