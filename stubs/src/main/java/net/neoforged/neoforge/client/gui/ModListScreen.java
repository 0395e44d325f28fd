// Stand-in for NeoForge 21.4: the mods list, whose config button opens a mod's config screen through the
// IConfigScreenFactory the mod registered, with the mods list as its parent.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;

public class ModListScreen extends Screen {

    public ModListScreen() {
        super(Component.literal("Mods"));
    }

    /** The config button of a mod; false when the mod has no config screen. */
    public boolean openConfig(String modId) {
        ModContainer container = ModList.get().getModContainerById(modId).orElseThrow();
        return container.getCustomExtension(IConfigScreenFactory.class)
                .map(factory -> {
                    minecraft.setScreen(factory.createScreen(container, this));
                    return true;
                })
                .orElse(false);
    }
}
