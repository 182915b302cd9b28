/*
 * Client-only static state shared across the client; isDarkHourClear picks the gear's spinning
 * animation.
 */
package com.dalberex.darkhours.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DHClient {
    public static int fogTick = 0;
    public static int strength = 0;
    
    public static boolean isDarkHourClear = false;
}
