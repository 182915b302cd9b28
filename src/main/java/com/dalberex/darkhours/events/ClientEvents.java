/*
 * Drives the client's forest fog and decays a client-side counter on every client tick. clientTick
 * moves DHClient.fogTick one step per tick between 0 and 15: up while the player is in a forest
 * biome during day-time 17800 to 22300 and the dark hour is not cleared, down otherwise. It also
 * lowers DHClient.strength by one per tick toward zero. onFogRender turns fogTick into fog
 * distances, and onRejoin zeroes both counters when the local player joins a level.
 */
package com.dalberex.darkhours.events;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dalberex.darkhours.DarkHours;
import com.dalberex.darkhours.client.DHClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "darkhours", value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void onRejoin(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) {
            // Only the local player's own join resets the counters; other entities joining the
            // client level are ignored.
            if (Minecraft.getInstance().player.is(event.getEntity())) {
                DHClient.fogTick = 0;
                DHClient.strength = 0;
            }
        }
    }

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            // The modulo gives the time within the current day, so the window repeats daily; for
            // example day time 41800 becomes 17800, the start of the fog window.
            long dayTime = mc.level.getDayTime() % 24000L;
            // Fog Increase/Decrease adjustment -------------------------------------------
            if (DarkHours.isForestBiome(mc.level.getBiome(mc.player.blockPosition())) && dayTime >= 17800L && dayTime <= 22300L && !DHClient.isDarkHourClear) {
                // The cap of 15 matches the 15f divisor in onFogRender, so fog reaches full
                // density after 15 ticks in the window and clears over 15 ticks after leaving it.
                if (DHClient.fogTick < 15) {
                    DHClient.fogTick++;
                }
            } else {
                if (DHClient.fogTick > 0) {
                    DHClient.fogTick--;
                }
            }
            // Time Density --------------------------------------------------------------------
            if (DHClient.strength > 0) {
                DHClient.strength--;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void onFogRender(ViewportEvent.RenderFog event) {
        FogType fogType = event.getType();
        Entity cameraEntity = event.getCamera().getEntity();
        // Lava and powder snow keep their vanilla fog, and a fogTick of zero leaves all fog
        // untouched.
        if (DHClient.fogTick > 0 && fogType != FogType.LAVA && fogType != FogType.POWDER_SNOW) {
            FogRenderer.FogData priorityFogData = FogRenderer.getPriorityFogFunction(cameraEntity, (float) event.getPartialTick());
            // Forest fog yields to any mob-effect fog function active on the camera entity and to
            // underwater fog.
            if (priorityFogData == null && fogType != FogType.WATER) {
                float darkForestFogDistance = 27;

                // startModifier runs from 1/15 to 1; with a far plane of 192, fogTick 5 gives
                // lerp(1/3, 192, 27) = 137, and fogTick 15 gives exactly 27.
                float startModifier = DHClient.fogTick / 15f;
                float forestFogStart = Mth.lerp(startModifier, event.getFarPlaneDistance(), darkForestFogDistance);
                // Sky fog starts at the camera and ends at half the distance, while terrain fog
                // starts at 36% of it; at full strength that is 0 to 13.5 for the sky and 9.72 to
                // 27 for terrain.
                if (event.getMode() == FogRenderer.FogMode.FOG_SKY) {
                    RenderSystem.setShaderFogStart(0.0f);
                    RenderSystem.setShaderFogEnd(forestFogStart * 0.5f);
                } else {
                    RenderSystem.setShaderFogStart(forestFogStart * 0.36f);
                    RenderSystem.setShaderFogEnd(forestFogStart);
                }
            }
        }
    }
}
