// Stand-in for the game (Minecraft 1.21.4): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
