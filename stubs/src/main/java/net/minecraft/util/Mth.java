// Stand-in for the game (Minecraft 1.21.4): math helpers.
package net.minecraft.util;

public final class Mth {

    private Mth() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
