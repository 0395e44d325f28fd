// Stand-in for the game (Minecraft 1.21.4): vanilla block tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {

    public static final TagKey<Block> ANVIL = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("anvil"));

    private BlockTags() {
    }
}
