// Stand-in for Cloth Config: builds a collapsible group of entries, saved and checked with the rest.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class SubCategoryBuilder {

    private final Component fieldName;
    private final List<AbstractConfigListEntry> entries;

    public SubCategoryBuilder(Component fieldName, List<AbstractConfigListEntry> entries) {
        this.fieldName = fieldName;
        this.entries = entries;
    }

    /**
     * Cloth Config builds an expandable SubCategoryListEntry; here build gives a plain entry whose
     * value is the child list.
     */
    public AbstractConfigListEntry<List<AbstractConfigListEntry>> build() {
        return new AbstractConfigListEntry<>(fieldName, entries, null, null,
                children -> children.forEach(AbstractConfigListEntry::save),
                children -> children.stream().map(child -> (Optional<Component>) child.getError())
                        .filter(Optional::isPresent).map(Optional::get).filter(Objects::nonNull).findFirst());
    }
}
