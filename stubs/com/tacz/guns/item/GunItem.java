// Stand-in for the gun mod's gun item: reads each gun's state from its stack's tag.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GunItem extends Item implements IGun {
    public ResourceLocation getGunId(ItemStack gun) {
        // With no tag, this stub builds an id holding null instead of the mod's empty gun id.
        return new ResourceLocation(gun.m_41782_() ? (String) gun.m_41783_().get("GunId") : null);
    }

    public boolean hasBulletInBarrel(ItemStack gun) {
        return (Boolean) gun.m_41783_().get("BulletInBarrel");
    }

    public int getCurrentAmmoCount(ItemStack gun) {
        return (Integer) gun.m_41783_().get("AmmoCount");
    }

    public boolean useDummyAmmo(ItemStack gun) {
        return gun.m_41783_().m_128441_("DummyAmmo");
    }

    public int getDummyAmmoAmount(ItemStack gun) {
        return (Integer) gun.m_41783_().get("DummyAmmo");
    }
}
