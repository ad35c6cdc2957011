// Stand-in for the gun mod's registry: the guns the stand-in client defines.
package com.tacz.guns.api;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.resource.index.CommonGunIndex;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class TimelessAPI {
    /**
     * Guns come from this map filled by the caller, not from loaded gun packs.
     */
    public static final Map<ResourceLocation, CommonGunIndex> GUN_INDEXES = new HashMap<>();
    public static final Map<ResourceLocation, GunDisplayInstance> GUN_DISPLAYS = new HashMap<>();

    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) {
        return Optional.ofNullable(GUN_INDEXES.get(gunId));
    }

    public static Optional<GunDisplayInstance> getGunDisplay(ItemStack stack) {
        return stack.m_41720_() instanceof IGun gun ? Optional.ofNullable(GUN_DISPLAYS.get(gun.getGunId(stack))) : Optional.empty();
    }
}
