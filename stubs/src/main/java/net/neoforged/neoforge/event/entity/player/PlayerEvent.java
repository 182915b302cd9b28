// Stand-in for NeoForge's PlayerEvent; getEntity is typed as a living entity so that the mod's pattern checks compile on Java 17.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class PlayerEvent extends Event {
  protected final Player player;
  protected PlayerEvent(Player player) { this.player = player; }
  public LivingEntity getEntity() { return player; }
  public static class PlayerRespawnEvent extends PlayerEvent {
    public PlayerRespawnEvent(Player player) { super(player); }
  }
}
