// Stand-in for the game's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
  /**
   * Ignores the context, which the game's constructor reads for its dispatcher and font.
   */
  protected EntityRenderer(EntityRendererProvider.Context context) {}
  public abstract void render(T entity, float partialTick);
}
