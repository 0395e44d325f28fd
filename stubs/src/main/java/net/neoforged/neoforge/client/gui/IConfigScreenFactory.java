// Stand-in for NeoForge 21.4: what a mod registers so that the mods list can open its config screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

@FunctionalInterface
public interface IConfigScreenFactory {

    Screen createScreen(ModContainer container, Screen modListScreen);
}
