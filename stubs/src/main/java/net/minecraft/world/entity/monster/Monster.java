// Stand-in for the game's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Monster extends Mob {
  protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
  /**
   * Always true; the game checks darkness and difficulty.
   */
  public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { return true; }
}
