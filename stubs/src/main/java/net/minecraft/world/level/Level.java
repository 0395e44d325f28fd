// Stand-in for the game (Minecraft 1.21.4): a world that is a map of block states (air elsewhere) and a list
// of entities that tick. No lighting, chunks or sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {

    public final Random random = new Random();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public boolean isClientSide() {
        return false;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.immutable(), state);
        return true;
    }

    /** Makes the block air; with drop, an item of it is dropped at the block's centre. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        ItemStack item = new ItemStack(state.getBlock().asItem());
        if (drop && !item.isEmpty()) {
            addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, item));
        }
        return true;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** The first solid block on the ray, with the point and the face where the ray enters it; else a miss. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 delta = context.getTo().subtract(from);
        double[] start = {from.x, from.y, from.z};
        double[] d = {delta.x, delta.y, delta.z};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] across = new double[3];
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN},
                {Direction.SOUTH, Direction.NORTH}};
        for (int axis = 0; axis < 3; axis++) {
            cell[axis] = (int) Math.floor(start[axis]);
            step[axis] = (int) Math.signum(d[axis]);
            across[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[axis]);
            double edge = step[axis] > 0 ? cell[axis] + 1 - start[axis] : start[axis] - cell[axis];
            next[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : edge * across[axis];
        }
        // a ray that starts inside a block hits it on the face it points away from
        int main = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? 0
                : Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2;
        Direction face = faces[main][step[main] > 0 ? 1 : 0];
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (getBlockState(pos).getBlock().isSolid()) {
                return new BlockHitResult(from.add(delta.scale(t)), face, pos);
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            next[axis] += across[axis];
            cell[axis] += step[axis];
            face = faces[axis][step[axis] > 0 ? 1 : 0];
        }
        Vec3 to = context.getTo();
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    /** One game tick of every entity; removed ones leave the level. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
