// Stand-in for the gun mod's gun data: capacity and bolt.
package com.tacz.guns.resource.pojo.data.gun;

public class GunData {
    private final int ammoAmount;
    private final Bolt bolt;

    public GunData(int ammoAmount, Bolt bolt) {
        this.ammoAmount = ammoAmount;
        this.bolt = bolt;
    }

    public int getAmmoAmount() {
        return ammoAmount;
    }

    public Bolt getBolt() {
        return bolt;
    }
}
