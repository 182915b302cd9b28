/*
 * Builds a config spec that holds one long value and copies that value into a public static field
 * each time a mod config event arrives. Other code reads the field, not the spec.
 */
package com.dalberex.darkhours.util;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "darkhours", bus = EventBusSubscriber.Bus.MOD)
public class DHConfig {

	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	/**
	 * Allowed values run from 0 to Long.MAX_VALUE. The default of 240000 ticks equals ten in-game
	 * days of 24000 ticks each.
	 */
	private static final ModConfigSpec.ConfigValue<Long> REALITY_GEAR_DURATION = BUILDER.comment("How long the reality gear clears the dark hours for (In Ticks)").defineInRange("realityGearDuration", 240000L, 0L, Long.MAX_VALUE);

	public static final ModConfigSpec SPEC = BUILDER.build();

	public static long realityGearDuration;

	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
		// Until the first config event fires, realityGearDuration stays at its Java default of 0.
		realityGearDuration = REALITY_GEAR_DURATION.get();
	}

}
