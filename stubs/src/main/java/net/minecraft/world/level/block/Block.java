// Stand-in for the game (Minecraft 1.21.4): a block, either a full solid cube or without collision, and the
// fluid it holds. It has one state.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {

    private final ResourceLocation id;
    private final boolean solid;
    private final Fluid fluid;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id, boolean solid, Fluid fluid) {
        this.id = id;
        this.solid = solid;
        this.fluid = fluid;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isSolid() {
        return solid;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** The item that drops, or air. */
    public Item asItem() {
        return Item.byBlock(this);
    }
}
