// Stand-in for Cloth Config: a tab of a config screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Cloth Config gives out categories through ConfigBuilder.getOrCreateCategory; in this stub the
 * constructor is package-private.
 */
public class ConfigCategory {

    private final Component categoryKey;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    ConfigCategory(Component categoryKey) {
        this.categoryKey = categoryKey;
    }

    public Component getCategoryKey() {
        return categoryKey;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
