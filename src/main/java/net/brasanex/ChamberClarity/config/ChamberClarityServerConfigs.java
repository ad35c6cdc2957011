/*
 * Defines the server-side Forge config spec with two options that set how long the inspect handler
 * waits before showing ammo info: an on/off switch and a share of the inspect animation's length.
 */
package net.brasanex.ChamberClarity.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ChamberClarityServerConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> REQUIRE_FULL_ANIMATION;
    public static final ForgeConfigSpec.ConfigValue<Integer> ANIMATION_PERCENTAGE;
    
    static {
        BUILDER.push("Configs for Chamber Clarity Server");

        REQUIRE_FULL_ANIMATION = BUILDER.comment("If true, players must wait for part of the inspect animation before ammo info is shown. If false, ammo info shows instantly.")
        .define("Require Full Animation", true);

        // Range 0 to 100, default 100; at 50, a 3-second animation gives 3 × 20 × 0.5 = 30 ticks
        // of waiting.
        ANIMATION_PERCENTAGE = BUILDER.comment("Percentage of the inspect animation that must play before showing ammo info (0-100). Only applies when 'Require Full Animation' is true.")
        .defineInRange("Animation Percentage", 100, 0, 100);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
