// Stand-in for the game's LevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.neoforged.fml.loading.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public class LevelRenderer {
  public boolean doesMobEffectBlockSky(Camera camera) {
    // Starts from true and leaves the answer to injected handlers, where the game's method checks
    // the camera entity's effects itself.
    CallbackInfoReturnable<Boolean> callback = new CallbackInfoReturnable<>("doesMobEffectBlockSky", true, false);
    Launcher.inject(this, LevelRenderer.class, "doesMobEffectBlockSky", callback, camera);
    return callback.getReturnValueZ();
  }
}
