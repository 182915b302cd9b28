// Stand-in for NeoForge's ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public class ModConfigEvent extends Event {
  /**
   * The config argument is not kept here.
   */
  protected ModConfigEvent(ModConfig config) {}
  public static class Loading extends ModConfigEvent { public Loading(ModConfig config) { super(config); } }
  public static class Reloading extends ModConfigEvent { public Reloading(ModConfig config) { super(config); } }
}
