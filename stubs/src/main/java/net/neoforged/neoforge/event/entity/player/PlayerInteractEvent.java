// Stand-in for NeoForge 21.4: events about a player using something.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent {

    protected PlayerInteractEvent(Player player) {
        super(player);
    }

    /** The main-hand item. */
    public ItemStack getItemStack() {
        return getPlayer().getMainHandItem();
    }

    /** Posted on the game bus when a player right-clicks a block, before the item is used. */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {

        public RightClickBlock(Player player, BlockPos pos, Direction face) {
            super(player);
        }
    }
}
