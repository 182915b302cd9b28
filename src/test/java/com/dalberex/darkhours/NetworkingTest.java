package com.dalberex.darkhours;

import static org.junit.jupiter.api.Assertions.*;

import com.dalberex.darkhours.networking.*;
import io.netty.buffer.*;
import java.io.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;
import org.junit.jupiter.api.*;

class NetworkingTest {
    @Test
    void thePayloadsAreRegisteredUnderVersionOneSurviveTheirCodecsAndFailuresAreLogged() {
        Game.reset();
        for (String id : new String[] {"set_tdm_strength", "set_dark_hour", "use_lumbering_eye"})
            assertEquals("1", PayloadRegistrar.REGISTRATIONS.get(ResourceLocation.fromNamespaceAndPath("darkhours", id)).version());
        ByteBuf buf = Unpooled.buffer();
        UseLumberingEye.STREAM_CODEC.encode(buf, new UseLumberingEye(300000));
        assertEquals(3, buf.readableBytes());
        assertEquals(new UseLumberingEye(300000), UseLumberingEye.STREAM_CODEC.decode(buf));

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new SetDarkHourClear.ClientPayloadHandler().handle(new SetDarkHourClear(true), new IPayloadContext() {
                public Player player() { return null; }
                public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.failedFuture(new IllegalStateException("lost")); }
            });
        } finally { System.setErr(err); }
        assertTrue(log.toString().contains("darkhours.networking.failed"), log.toString());
    }
}
