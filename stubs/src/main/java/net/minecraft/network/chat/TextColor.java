// Stand-in for the game (Minecraft 1.21.4): an RGB text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }
}
