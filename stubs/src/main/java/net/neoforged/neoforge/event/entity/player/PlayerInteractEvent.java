// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;

/**
 * NeoForge also exposes getHand, getPos and getLevel, which this stub omits.
 */
public abstract class PlayerInteractEvent extends PlayerEvent {
  private final InteractionHand hand;
  protected PlayerInteractEvent(Player player, InteractionHand hand) { super(player); this.hand = hand; }
  public ItemStack getItemStack() { return player.getItemInHand(hand); }
  public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
    private final Entity target;
    public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand); this.target = target; }
    public Entity getTarget() { return target; }
  }
  public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
    private final BlockHitResult hitVec;
    public RightClickBlock(Player player, InteractionHand hand, BlockHitResult hitVec) { super(player, hand); this.hitVec = hitVec; }
    public BlockHitResult getHitVec() { return hitVec; }
  }
}
