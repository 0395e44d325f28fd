// Stand-in for the game (Minecraft 1.21.4): the food component of an item.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
}
