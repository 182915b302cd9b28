// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
  public record Registration<T extends CustomPacketPayload>(String version, boolean toServer, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}
  public static final Map<ResourceLocation, Registration<?>> REGISTRATIONS = new LinkedHashMap<>();
  private final String version;
  public PayloadRegistrar(String version) { this.version = version; }
  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) { return add(type, false, codec, handler); }
  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) { return add(type, true, codec, handler); }
  private <T extends CustomPacketPayload> PayloadRegistrar add(CustomPacketPayload.Type<T> type, boolean toServer, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
    // A repeated id silently replaces the earlier entry here; NeoForge rejects duplicate payload
    // registrations.
    REGISTRATIONS.put(type.id(), new Registration<>(version, toServer, codec, handler));
    return this;
  }
}
