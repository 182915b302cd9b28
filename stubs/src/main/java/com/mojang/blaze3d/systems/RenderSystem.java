// Stand-in for the game's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
  private static float fogStart, fogEnd;
  public static boolean renderThread;
  /**
   * Returns a settable flag, where the game's RenderSystem compares the calling thread with the
   * render thread.
   */
  public static boolean isOnRenderThread() { return renderThread; }
  public static void setShaderFogStart(float v) { fogStart = v; }
  public static void setShaderFogEnd(float v) { fogEnd = v; }
  public static float getShaderFogStart() { return fogStart; }
  public static float getShaderFogEnd() { return fogEnd; }
}
