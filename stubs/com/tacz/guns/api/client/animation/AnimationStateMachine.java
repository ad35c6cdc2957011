// Stand-in for the gun mod's animation state machine: holds the gun's animation controller.
package com.tacz.guns.api.client.animation;

public class AnimationStateMachine {
    private final AnimationController controller;

    public AnimationStateMachine(AnimationController controller) {
        this.controller = controller;
    }

    public AnimationController getAnimationController() {
        return controller;
    }
}
