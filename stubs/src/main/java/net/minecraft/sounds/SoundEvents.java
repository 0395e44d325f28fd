// Stand-in for the game (Minecraft 1.21.4): vanilla sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {

    public static final SoundEvent GLASS_BREAK = new SoundEvent(ResourceLocation.withDefaultNamespace("block.glass.break"));

    private SoundEvents() {
    }
}
