// Stand-in for Cloth Config: builds a read-only text entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class TextDescriptionBuilder {

    private final Component text;

    public TextDescriptionBuilder(Component text) {
        this.text = text;
    }

    public AbstractConfigListEntry<Void> build() {
        return new AbstractConfigListEntry<>(text, null, null, null, null, v -> Optional.empty());
    }
}
