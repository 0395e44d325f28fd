// Stand-in for the game (Minecraft 1.21.4): a piece of armour.
package net.minecraft.world.item;

public class ArmorItem extends Item {

    public ArmorItem(Properties properties) {
        super(properties);
    }
}
