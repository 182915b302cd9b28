/*
 * Carries one int that the client handler stores in the static DHClient.strength field. The codec
 * encodes the record as a single VarInt. The handler queues the write on the main thread and logs
 * any failure instead of rethrowing it.
 */
package com.dalberex.darkhours.networking;

import com.mojang.logging.LogUtils;
import com.dalberex.darkhours.client.DHClient;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public record SetTDMStrength(int strength) implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<SetTDMStrength> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("darkhours", "set_tdm_strength"));

	public static final StreamCodec<ByteBuf, SetTDMStrength> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.VAR_INT, SetTDMStrength::strength,
	        SetTDMStrength::new);
	
	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
	public static class ClientPayloadHandler implements IPayloadHandler<SetTDMStrength> {
		public void handle(SetTDMStrength payload, IPayloadContext context) {
			// Each packet overwrites the previous value, so only the most recent strength is kept.
			context.enqueueWork(() -> DHClient.strength = payload.strength)
	        .exceptionally(e -> {
	            LogUtils.getLogger().info(Component.translatable("darkhours.networking.failed", e.getMessage()).toString());
	            return null;
	        });
		}
	}

}
