// Stand-in for the game (Minecraft 1.21.4): a chat text, literal or translated, with its style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The plain text, translations resolved, siblings appended. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();
}
