// Stand-in for the game's Structure.
package net.minecraft.world.level.levelgen.structure;

public class Structure {}
