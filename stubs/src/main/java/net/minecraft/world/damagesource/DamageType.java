// Stand-in for the game (Minecraft 1.21.4): a kind of damage, with the id its tags name and its message id.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public record DamageType(ResourceLocation id, String msgId) {
}
