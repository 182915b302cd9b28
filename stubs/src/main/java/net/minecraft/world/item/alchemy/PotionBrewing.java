// Stand-in for the game's PotionBrewing.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class PotionBrewing {
  private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {}
  private final List<Mix> mixes;
  private PotionBrewing(List<Mix> mixes) { this.mixes = mixes; }
  public Optional<Holder<Potion>> mix(Item ingredient, Holder<Potion> potion) {
    return mixes.stream().filter(m -> m.ingredient == ingredient && m.from.getId().equals(potion.getId())).map(Mix::to).findFirst();
  }
  public static class Builder {
    private final List<Mix> mixes = new ArrayList<>();
    /**
     * Keeps every mix, while the game's builder drops mixes whose potions are not enabled by
     * feature flags.
     */
    public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) { mixes.add(new Mix(from, ingredient, to)); }
    public PotionBrewing build() { return new PotionBrewing(List.copyOf(mixes)); }
  }
}
