/*
 * Intercepts every projectile's onHit so that a projectile striking a Lumber bounces off instead
 * of hitting it. It reverses the projectile's velocity, turns its yaw about half a circle, plays a
 * slime sound and emits a projectile-shoot game event, then cancels vanilla hit handling. Hits on
 * blocks or other entities fall through to normal behaviour.
 */
package com.dalberex.darkhours.mixin;

import com.dalberex.darkhours.entity.Lumber;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class MixinProjectile extends Entity
{
	/**
	 * Extending Entity gives the mixin access to the projectile's own movement and rotation
	 * members; this constructor exists only so the class compiles against Entity.
	 */
	public MixinProjectile(EntityType<?> entityType, Level level) 
	{
		super(entityType, level);
	}

	/**
	 * HEAD with cancellable lets the hit be stopped before any damage, block effects or discarding
	 * happen.
	 */
	@Inject(
			at = @At("HEAD"),
			method = "Lnet/minecraft/world/entity/projectile/Projectile;onHit(Lnet/minecraft/world/phys/HitResult;)V",
			cancellable = true
			)
	private void onHit(HitResult result, CallbackInfo callback)
	{
		if(result.getType() == HitResult.Type.ENTITY)
		{
			if(((EntityHitResult)result).getEntity() instanceof Lumber lumber)
			{
				// Spin falls between 170 and 190 degrees; for example, nextFloat returning 0.5
				// gives 170 + 10 = 180, a straight reversal.
				float spin = 170 + this.level().getRandom().nextFloat() * 20;
				this.setDeltaMovement(this.getDeltaMovement().scale(-1));
				this.setYRot(this.getYRot() + spin);
				// The previous yaw is shifted by the same amount so frame interpolation does not
				// sweep through the turn.
				yRotO += spin;
				// Marking an impulse makes the changed velocity get sent to clients.
				this.hasImpulse = true;

				this.level().playSound(null, lumber.blockPosition(), SoundEvents.SLIME_BLOCK_PLACE, SoundSource.HOSTILE);
				// The event is emitted at the impact point with the projectile as source, so
				// game-event listeners hear it as if the projectile had been fired again.
				this.level().gameEvent(GameEvent.PROJECTILE_SHOOT, result.getLocation(), GameEvent.Context.of(this, null));

				// Cancelling skips vanilla onHit entirely, so the Lumber takes no damage and the
				// projectile survives to fly back.
				callback.cancel();
			}
		}
	}
}
