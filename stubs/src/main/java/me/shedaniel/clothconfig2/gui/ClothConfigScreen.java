// Stand-in for Cloth Config: the config screen. Saving checks every entry first: one error and nothing is saved;
// else each entry hands its value to its save consumer, then the saving runnable runs. Closing returns to the
// parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {

    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** The Save button: false, and nothing saved, when an entry has an error. */
    public boolean saveAll() {
        List<AbstractConfigListEntry<?>> entries =
                categories.stream().flatMap(category -> category.getEntries().stream()).toList();
        if (entries.stream().anyMatch(entry -> entry.getError().isPresent())) {
            return false;
        }
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        return true;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
