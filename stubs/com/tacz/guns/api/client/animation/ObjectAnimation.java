// Stand-in for the gun mod's animation: only its length is kept.
package com.tacz.guns.api.client.animation;

public class ObjectAnimation {
    private final float maxEndTimeS;

    public ObjectAnimation(float maxEndTimeS) {
        this.maxEndTimeS = maxEndTimeS;
    }

    public float getMaxEndTimeS() {
        return maxEndTimeS;
    }
}
