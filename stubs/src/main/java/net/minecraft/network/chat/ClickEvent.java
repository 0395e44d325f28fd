// Stand-in for the game (Minecraft 1.21.4): what clicking a chat text does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {

    public enum Action {
        OPEN_URL
    }
}
