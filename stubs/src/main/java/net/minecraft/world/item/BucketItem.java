// Stand-in for the game (Minecraft 1.21.4): a bucket that pours its fluid's block against the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

public class BucketItem extends Item {

    private final Block content;

    public BucketItem(Block content, Properties properties) {
        super(properties);
        this.content = content;
    }

    @Override
    public void useOn(Player player, BlockPos clicked, Direction face) {
        player.level().setBlock(clicked.relative(face), content.defaultBlockState(), 3);
    }
}
