// Stand-in for the game (Minecraft 1.21.4): a registry, here only a type for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
