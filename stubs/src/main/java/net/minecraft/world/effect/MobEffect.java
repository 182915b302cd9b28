// Stand-in for the game's MobEffect.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
  private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();
  /**
   * Category and color are ignored here, unlike the game's MobEffect, which keeps both.
   */
  protected MobEffect(MobEffectCategory category, int color) {}
  public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) { modifiers.put(attribute, new AttributeModifier(id, amount, operation)); return this; }
  public Map<Holder<Attribute>, AttributeModifier> getModifiers() { return modifiers; }
  public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
  public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
