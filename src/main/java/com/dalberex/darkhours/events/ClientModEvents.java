/*
 * Client-only mod-bus setup run while the game loads. It gives the Time Density Manifest a tint
 * that follows DHClient.strength, registers renderers for the mod's two entities and the Reality
 * Gear block entity, adds a mob-effect fog function, and binds the enchanted clock's model
 * property.
 */
package com.dalberex.darkhours.events;

import com.dalberex.darkhours.blockentity.BlockEntityInit;
import com.dalberex.darkhours.client.DHClient;
import com.dalberex.darkhours.client.EnchantedClockPropertyFunction;
import com.dalberex.darkhours.effect.MentalLoadFogFunction;
import com.dalberex.darkhours.entity.EntityInit;
import com.dalberex.darkhours.geckolib.renderer.ForestClockRenderer;
import com.dalberex.darkhours.geckolib.renderer.LumberRenderer;
import com.dalberex.darkhours.geckolib.renderer.RealityGearRenderer;
import com.dalberex.darkhours.item.ItemInit;

import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = "darkhours", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerItemColours(RegisterColorHandlersEvent.Item event) {
        // Tint index 1 is the only one coloured; every other layer returns -1, which leaves that
        // layer's texture uncoloured.
        event.register((stack, tint) -> {
            if (tint == 1) {
                // Shift binds tighter than OR, so the colour is alpha 0xFF, red 0x49, green 85 +
                // 2*strength and blue 75; with strength 20 the green is 125, giving 0xFF497D4B,
                // and the colour shifts back toward green 85 as ClientEvents.clientTick decays
                // strength.
                return 0xFF490000 | (85 + DHClient.strength * 2) << 8 | 75;
            }
            return -1;
        }, ItemInit.TIME_DENSITY_MANIFEST.get());
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registering the Entity Renders --------------------------------------------------------
        EntityRenderers.register(EntityInit.LUMBER.get(), LumberRenderer::new);
        EntityRenderers.register(EntityInit.FOREST_CLOCK.get(), ForestClockRenderer::new);

        // Registering the BlockEntityRenderers --------------------------------------------------
        BlockEntityRenderers.register(BlockEntityInit.REALITY_GEAR.get(), context -> new RealityGearRenderer());

        // Registering new Fog Effects -----------------------------------------------------------
        FogRenderer.MOB_EFFECT_FOG.add(new MentalLoadFogFunction());

        // Custom Item Models registration -------------------------------------------------------
        ItemProperties.register(ItemInit.ENCHANTED_CLOCK.get(), ResourceLocation.fromNamespaceAndPath("darkhours", "time"),
                new EnchantedClockPropertyFunction());
    }
}
