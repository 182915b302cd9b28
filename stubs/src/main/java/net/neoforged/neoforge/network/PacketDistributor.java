// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import com.mojang.blaze3d.systems.*;
import io.netty.buffer.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
  /**
   * Extra payloads are ignored here, unlike NeoForge, which sends each one.
   */
  public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) { deliver(payload, Minecraft.getInstance().player, true); }
  public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    if (player == Minecraft.getInstance().player) deliver(payload, player, false);
    else Launcher.print("packet " + payload + " to " + player);
  }
  public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) { for (ServerPlayer p : Launcher.server.getPlayers()) sendToPlayer(p, payload); }

  @SuppressWarnings("unchecked")
  private static <T extends CustomPacketPayload> void deliver(T payload, Player player, boolean toServer) {
    PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTRATIONS.get(payload.type().id());
    if (reg == null || reg.toServer() != toServer) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to " + (toServer ? "the server" : "the client"));
    ByteBuf buf = Unpooled.buffer();
    reg.codec().encode(buf, payload);
    T decoded = reg.codec().decode(buf);
    Launcher.print("packet " + decoded + " to " + (toServer ? "server" : "client"));
    boolean wasClient = RenderSystem.renderThread;
    RenderSystem.renderThread = !toServer;
    try {
      reg.handler().handle(decoded, new IPayloadContext() {
        public Player player() { return player; }
        public CompletableFuture<Void> enqueueWork(Runnable work) {
          // Runs the work at once on the calling thread; NeoForge queues it onto the main thread.
          try { work.run(); return CompletableFuture.completedFuture(null); } catch (RuntimeException e) { return CompletableFuture.failedFuture(e); }
        }
      });
    } finally { RenderSystem.renderThread = wasClient; }
  }
}
