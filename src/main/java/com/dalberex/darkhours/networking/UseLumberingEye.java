/*
 * Handles a request that names a target entity by its numeric id, and does the work in a task
 * queued for the sending player. The request is dropped unless the target is a living entity
 * within 20 blocks and the sender carries a Lumbering Eye somewhere in their inventory. If the
 * target does not already have Mental Load, it gets a 200-tick Mental Load effect, sounds are
 * played, and one eye is consumed. The eye is taken from the main hand first, then the off hand,
 * then the first matching inventory slot.
 */
package com.dalberex.darkhours.networking;

import com.mojang.logging.LogUtils;
import com.dalberex.darkhours.effect.MobEffectInit;
import com.dalberex.darkhours.item.ItemInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public record UseLumberingEye(int entityId) implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<UseLumberingEye> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("darkhours", "use_lumbering_eye"));

	public static final StreamCodec<ByteBuf, UseLumberingEye> STREAM_CODEC = StreamCodec.composite(
	        ByteBufCodecs.VAR_INT, UseLumberingEye::entityId,
			UseLumberingEye::new);
	
	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static class ServerPayloadHandler implements IPayloadHandler<UseLumberingEye> {
		public void handle(UseLumberingEye payload, IPayloadContext context) {
			context.enqueueWork(() -> {

				ServerPlayer player = (ServerPlayer) context.player();

				// The squared distance is measured from the sender's eye position to the nearest
				// point of the target's box, so 400 means 20 blocks. An id that is unknown or not
				// a LivingEntity is ignored without a reply.
				if (!(player.serverLevel().getEntity(payload.entityId) instanceof LivingEntity entity) || entity.getBoundingBox().distanceToSqr(player.getEyePosition()) > 400)
					return;

				// The eye may be in any slot, so the sender does not have to be holding it.
				if (!player.getInventory().hasAnyMatching(stack -> stack.is(ItemInit.LUMBERING_EYE)))
					return;

				if (!entity.hasEffect(MobEffectInit.MENTAL_LOAD)) {
					// Lasts 200 ticks at amplifier 0, with the sender recorded as the source. A
					// target that already has the effect is left alone, and nothing is consumed in
					// that case.
					entity.addEffect(new MobEffectInstance(MobEffectInit.MENTAL_LOAD, 200, 0), player);

					// Creative players still swing their arm, but they lose no item.
					boolean isSurvival = !player.isCreative();

					// A null player argument sends the sound to every nearby listener, the sender
					// included.
					player.level().playSound(null, player.blockPosition(), SoundEvents.CONDUIT_DEACTIVATE, SoundSource.PLAYERS, 1.0f, 0.87f);

					// Only a player target hears this hiss, which is sent to that player alone.
					if (entity instanceof ServerPlayer targetPlayer) 
						targetPlayer.playNotifySound(SoundEvents.CAT_HISS, SoundSource.HOSTILE, 1.0f, 0.52f);

					if (player.getItemInHand(InteractionHand.MAIN_HAND).is(ItemInit.LUMBERING_EYE)) {
						player.swing(InteractionHand.MAIN_HAND, true);

						if (isSurvival) 
							player.getItemInHand(InteractionHand.MAIN_HAND).shrink(1);

					}
					else if (player.getItemInHand(InteractionHand.OFF_HAND).is(ItemInit.LUMBERING_EYE)) {
						player.swing(InteractionHand.OFF_HAND, true);

						if (isSurvival) 
							player.getItemInHand(InteractionHand.OFF_HAND).shrink(1);

					}
					else if (isSurvival && (player.getInventory().hasAnyMatching(stack -> stack.is(ItemInit.LUMBERING_EYE)))) {

						// The slots are scanned in index order, so the first stack that matches
						// loses one item.
						for (int i = 0; i < player.getInventory().getContainerSize(); i++) {

							ItemStack itemStack = player.getInventory().getItem(i);

							if (itemStack.is(ItemInit.LUMBERING_EYE)) {
								itemStack.shrink(1);
								// This return ends the whole queued task, which is fine because no
								// further steps follow it.
								return;
							}

						}

					}

				}
				
			})
			.exceptionally(e ->{
				LogUtils.getLogger().info(Component.translatable("darkhours.networking.failed", e.getMessage()).toString());
				return null;
			});

		}

	}

}
