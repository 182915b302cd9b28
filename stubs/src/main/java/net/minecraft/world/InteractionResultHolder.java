// Stand-in for the game's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T getObject) {
  public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>("pass", object); }
}
