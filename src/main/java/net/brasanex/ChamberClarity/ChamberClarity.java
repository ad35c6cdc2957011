/*
 * Forge constructs this class when it loads the mod, and its constructor registers both config
 * specs so their values are read from file.
 */
package net.brasanex.ChamberClarity;

import net.brasanex.ChamberClarity.config.ChamberClarityClientConfigs;
import net.brasanex.ChamberClarity.config.ChamberClarityServerConfigs;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("chamber_clarity")
public class ChamberClarity {
    public ChamberClarity() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ChamberClarityClientConfigs.SPEC);
        // Forge keeps server-type configs per world and syncs them to clients.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ChamberClarityServerConfigs.SPEC);
    }
}
