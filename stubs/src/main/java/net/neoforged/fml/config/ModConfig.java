// Stand-in for NeoForge's ModConfig.
package net.neoforged.fml.config;

import java.util.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;

public record ModConfig(Type getType, ModConfigSpec getSpec, ModContainer getModContainer) {
  public enum Type { COMMON, CLIENT, SERVER, STARTUP }
  public String getFileName() { return getModContainer.getModId() + "-" + getType.name().toLowerCase(Locale.ROOT) + ".toml"; }
}
