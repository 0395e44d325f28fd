// Stand-in for the game (Minecraft 1.21.4): a dropped item lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {

    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super("item", level);
        this.item = item;
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return item;
    }
}
