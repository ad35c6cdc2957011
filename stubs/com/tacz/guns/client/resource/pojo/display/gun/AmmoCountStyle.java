// Stand-in for the gun mod's ammo count styles.
package com.tacz.guns.client.resource.pojo.display.gun;

public enum AmmoCountStyle {
    NORMAL, PERCENT
}
