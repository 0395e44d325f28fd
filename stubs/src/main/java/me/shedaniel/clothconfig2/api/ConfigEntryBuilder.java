// Stand-in for Cloth Config: starts the builders of a config screen's entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.DoubleFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import me.shedaniel.clothconfig2.impl.builders.TextDescriptionBuilder;
import net.minecraft.network.chat.Component;

/**
 * Cloth Config gets this builder from ConfigEntryBuilder.create(); this stub has only a
 * package-private constructor.
 */
public class ConfigEntryBuilder {

    ConfigEntryBuilder() {
    }

    public BooleanToggleBuilder startBooleanToggle(Component fieldName, boolean value) {
        return new BooleanToggleBuilder(fieldName, value);
    }

    public DoubleFieldBuilder startDoubleField(Component fieldName, double value) {
        return new DoubleFieldBuilder(fieldName, value);
    }

    public TextDescriptionBuilder startTextDescription(Component text) {
        return new TextDescriptionBuilder(text);
    }

    @SuppressWarnings("rawtypes")
    public SubCategoryBuilder startSubCategory(Component fieldName, List<AbstractConfigListEntry> entries) {
        return new SubCategoryBuilder(fieldName, entries);
    }
}
