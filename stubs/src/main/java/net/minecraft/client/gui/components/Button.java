// Stand-in for the game (Minecraft 1.21.4): a button with a label; nothing presses it here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;

    private Button(Component message, int x, int y, int width, int height) {
        this.message = message;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * This stub drops onPress, so nothing ever runs; the game's Button keeps it and runs it when
     * pressed.
     */
    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message);
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * Records only the label; the game also draws the button's background.
     */
    public void render(GuiGraphics graphics, Font font) {
        graphics.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {

        private final Component message;
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(Component message) {
            this.message = message;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(message, x, y, width, height);
        }
    }
}
