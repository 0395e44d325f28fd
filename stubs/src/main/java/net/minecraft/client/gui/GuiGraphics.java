// Stand-in for the game (Minecraft 1.21.4): draws nothing, records what is filled and drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /**
     * Records x as passed, the centre; the game draws from half the text's width left of it.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color));
    }
}
