// Stand-in for the gun mod's gun item interface.
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    ResourceLocation getGunId(ItemStack gun);

    boolean hasBulletInBarrel(ItemStack gun);

    int getCurrentAmmoCount(ItemStack gun);

    boolean useDummyAmmo(ItemStack gun);

    int getDummyAmmoAmount(ItemStack gun);
}
