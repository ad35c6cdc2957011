// Stand-in for the gun mod's client display of a gun: its ammo count style and animations.
package com.tacz.guns.client.resource;

import com.tacz.guns.api.client.animation.AnimationStateMachine;
import com.tacz.guns.client.resource.pojo.display.gun.AmmoCountStyle;

public class GunDisplayInstance {
    private final AmmoCountStyle ammoCountStyle;
    private final AnimationStateMachine animationStateMachine;

    public GunDisplayInstance(AmmoCountStyle ammoCountStyle, AnimationStateMachine animationStateMachine) {
        this.ammoCountStyle = ammoCountStyle;
        this.animationStateMachine = animationStateMachine;
    }

    public AmmoCountStyle getAmmoCountStyle() {
        return ammoCountStyle;
    }

    public AnimationStateMachine getAnimationStateMachine() {
        return animationStateMachine;
    }
}
