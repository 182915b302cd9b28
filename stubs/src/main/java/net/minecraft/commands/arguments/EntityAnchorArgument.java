// Stand-in for the game's EntityAnchorArgument.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
  public enum Anchor { FEET, EYES }
}
