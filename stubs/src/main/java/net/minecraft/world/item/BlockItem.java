// Stand-in for the game (Minecraft 1.21.4): an item that places its block against the clicked face, after which
// NeoForge posts BlockEvent.EntityPlaceEvent.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        registerBlockItem(block, this);
    }

    @Override
    public String getDescriptionId() {
        return "block." + block.getId().namespace() + "." + block.getId().path();
    }

    /**
     * Unlike the game, this places the block over anything, uses up no item and ignores a
     * cancelled place event.
     */
    @Override
    public void useOn(Player player, BlockPos clicked, Direction face) {
        BlockPos pos = clicked.relative(face);
        player.level().setBlock(pos, block.defaultBlockState(), 3);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player.level(), pos, block.defaultBlockState(), player));
    }
}
