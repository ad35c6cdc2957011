// Stand-in for the gun mod's animation controller: a gun's animations by name.
package com.tacz.guns.api.client.animation;

import java.util.Map;

public class AnimationController {
    private final Map<String, ObjectAnimation> prototypes;

    public AnimationController(Map<String, ObjectAnimation> prototypes) {
        this.prototypes = prototypes;
    }

    public boolean containPrototype(String name) {
        return prototypes.containsKey(name);
    }
}
