// Stand-in for the gun mod's attachment helpers: attachments are not modelled, so a gun holds its base capacity.
package com.tacz.guns.util;

import com.tacz.guns.resource.pojo.data.gun.GunData;

import net.minecraft.world.item.ItemStack;

public class AttachmentDataUtils {
    public static int getAmmoCountWithAttachment(ItemStack gun, GunData gunData) {
        return gunData.getAmmoAmount();
    }
}
