// Stand-in for the game (Minecraft 1.21.4): a block that falls (gravity 0.04 per tick, then the move) and is placed
// where it lands.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {

    private BlockState blockState;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState blockState) {
        super("falling_block", level);
        this.blockState = blockState;
        setPos(x, y, z);
    }

    /** The block at pos starts to fall. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState blockState) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, blockState);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public void tick() {
        setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
        move();
        if (onGround()) {
            level().setBlock(blockPosition(), blockState, 3);
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(0.98));
        }
    }
}
