/*
 * Makes the world renderer treat the sky as blocked when the camera's entity is a living entity
 * with the mental load effect, as it already does for vanilla's sky-blocking effects.
 */
package com.dalberex.darkhours.mixin;

import com.dalberex.darkhours.effect.MobEffectInit;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelRenderer.class)
public class MixinLevelRenderer 
{
	/**
	 * Injecting at TAIL runs after vanilla has computed its answer; cancellable is needed so
	 * setReturnValue can replace that answer.
	 */
	@Inject(
			at = @At("TAIL"),
			method = "Lnet/minecraft/client/renderer/LevelRenderer;doesMobEffectBlockSky(Lnet/minecraft/client/Camera;)Z",
			cancellable = true
			)
	private void doesMobEffectBlockSky(Camera camera, CallbackInfoReturnable<Boolean> callback)
	{
		// The vanilla result is OR-ed in, so blindness or darkness still block the sky; a
		// non-living camera entity such as an item view leaves the original value unchanged.
		callback.setReturnValue(callback.getReturnValueZ() || camera.getEntity() instanceof LivingEntity livingEntity && livingEntity.hasEffect(MobEffectInit.MENTAL_LOAD));
	}
}
