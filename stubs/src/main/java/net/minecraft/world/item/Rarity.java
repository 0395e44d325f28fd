// Stand-in for the game (Minecraft 1.21.4): how rare an item is.
package net.minecraft.world.item;

public enum Rarity {
    COMMON
}
