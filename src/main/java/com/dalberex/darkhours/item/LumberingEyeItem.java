/*
 * On right-click, the client casts a ray up to 20 blocks along the player's view and, if it hits a
 * living entity, sends that entity's network id to the server in a UseLumberingEye packet.
 * Targeting is done only on the client; any effect of using the eye is left to whatever handles
 * the packet on the server.
 */
package com.dalberex.darkhours.item;

import com.dalberex.darkhours.networking.UseLumberingEye;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.network.PacketDistributor;

public class LumberingEyeItem extends Item 
{
	public LumberingEyeItem(Properties properties) 
	{
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) 
	{
		// The server side does nothing here, since the target is chosen from the client's own
		// view.
		if(level.isClientSide())
		{
			// The filter skips spectators and entities that cannot be picked; a block in the way
			// or no hit gives a non-entity result, so nothing is sent.
			final HitResult result = ProjectileUtil.getHitResultOnViewVector(player, p -> !p.isSpectator() && p.isPickable(), 20d);
			if(result.getType() == HitResult.Type.ENTITY)
			{
				Entity entity = ((EntityHitResult)result).getEntity();
				// Only the id is sent, so the server must look the entity up again in its own
				// level.
				if(entity instanceof LivingEntity living)
					PacketDistributor.sendToServer(new UseLumberingEye(living.getId()));
			}
		}
		// Pass is returned on both sides, so the stack is not consumed here and the game may still
		// try the other hand.
		return InteractionResultHolder.pass(player.getItemInHand(usedHand));
	}
}
