// Stand-in for Minecraft's text component, with the loaded language's translations.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text);
    }

    String getString();
}
