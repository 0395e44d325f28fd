// Stand-in for the game (Minecraft 1.21.4): the font that text is drawn in; nothing is rendered.
package net.minecraft.client.gui;

public class Font {
}
