// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.loading.*;

public abstract class Player extends LivingEntity {
  private final Inventory inventory = new Inventory();
  public int experienceLevel;
  private boolean creative;
  protected Player(Level level) { super(EntityType.PLAYER, level); }
  public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1); }
  public Inventory getInventory() { return inventory; }
  public boolean isCreative() { return creative; }
  public void setCreative(boolean creative) { this.creative = creative; }
  public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
  public boolean addItem(ItemStack stack) { return inventory.add(stack); }
  public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 36); }
  public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 36, stack); }
  /**
   * Prints a line instead of sending the sound to the client as the game does.
   */
  public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) { Launcher.print("sound " + sound + " (" + source + ", pitch " + pitch + ") to " + this); }
}
