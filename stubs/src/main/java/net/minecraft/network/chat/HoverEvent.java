// Stand-in for the game (Minecraft 1.21.4): what hovering over a chat text shows.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Object value) {

    public enum Action {
        SHOW_TEXT
    }
}
