// Stand-in for the game (Minecraft 1.21.4): the signed-in user.
package net.minecraft.client;

public record User(String name) {

    public String getName() {
        return name;
    }
}
