/*
 * Defines the client-side Forge config spec with one boolean option, which the inspect handler
 * reads to show fullness wording instead of exact ammo counts.
 */
package net.brasanex.ChamberClarity.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ChamberClarityClientConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> REALISTIC_AMMO_CHECK;
    
    static {
        BUILDER.push("Configs for Chamber Clarity");

        REALISTIC_AMMO_CHECK = BUILDER.comment("Turn realistic ammo check on/off.")
        .define("Realistic Ammo Check", false);

        BUILDER.pop();
        // build() must run after every define call.
        SPEC = BUILDER.build();
    }
}
