// Stand-in for the game (Minecraft 1.21.4): a fluid, known by its id.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public record Fluid(ResourceLocation id) {
}
