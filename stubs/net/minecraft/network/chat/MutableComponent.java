// Stand-in for Minecraft's mutable text component: a translation key or a literal, then appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(key != null ? LANGUAGE.getOrDefault(key, key) : text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
