// Stand-in for the game (Minecraft 1.21.4): the type of an item's data component.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
