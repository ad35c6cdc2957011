// Stand-in for the gun mod's inspect key binding.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public class InspectKey {
    public static final KeyMapping INSPECT_KEY = new KeyMapping();
}
