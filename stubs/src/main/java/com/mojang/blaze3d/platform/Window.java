// Stand-in for the game's window (Minecraft 1.21.4): its size in pixels and the GUI scale.
package com.mojang.blaze3d.platform;

public record Window(int width, int height, int guiScale) {

    public int getGuiScaledWidth() {
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
