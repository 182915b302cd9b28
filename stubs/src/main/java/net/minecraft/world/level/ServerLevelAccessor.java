// Stand-in for the game's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.server.*;
import net.minecraft.server.level.*;

public interface ServerLevelAccessor {
  MinecraftServer getServer();
  ServerLevel getLevel();
}
