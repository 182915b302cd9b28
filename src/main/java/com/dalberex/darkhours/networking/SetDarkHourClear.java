/*
 * Holds one boolean that the client handler copies into the static DHClient.isDarkHourClear field.
 * The codec encodes the record as a single boolean. The handler queues the assignment rather than
 * running it on the network thread, and any failure in that queued work is logged instead of being
 * rethrown.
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

public record SetDarkHourClear(boolean active) implements CustomPacketPayload {
	
	/**
	 * The sender and the receiver both use this id to pick this record's codec and handler.
	 */
	public static final CustomPacketPayload.Type<SetDarkHourClear> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("darkhours", "set_dark_hour"));

	public static final StreamCodec<ByteBuf, SetDarkHourClear> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.BOOL, SetDarkHourClear::active,
			SetDarkHourClear::new);
	
	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
	public static class ClientPayloadHandler implements IPayloadHandler<SetDarkHourClear> {
		public void handle(SetDarkHourClear payload, IPayloadContext context) {
			// enqueueWork runs the assignment on the main thread. The exceptionally step returns
			// null, so a failure ends as an info log line and nothing is rethrown.
			context.enqueueWork(() -> DHClient.isDarkHourClear = payload.active)
	        .exceptionally(e -> {
	            LogUtils.getLogger().info(Component.translatable("darkhours.networking.failed", e.getMessage()).toString());
	            return null;
	        });
		}
	}

}
