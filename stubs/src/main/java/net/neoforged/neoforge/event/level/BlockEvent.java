// Stand-in for NeoForge 21.4: events about a block in a level.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class BlockEvent extends Event {

    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    /** Posted on the game bus after an entity placed a block. */
    public static class EntityPlaceEvent extends BlockEvent {

        /**
         * The entity argument is dropped and the event has no getEntity(), unlike NeoForge, which
         * keeps and returns the placing entity.
         */
        public EntityPlaceEvent(Level level, BlockPos pos, BlockState placedBlock, Entity entity) {
            super(level, pos, placedBlock);
        }

        public BlockState getPlacedBlock() {
            return getState();
        }
    }
}
