/*
 * An Item subclass that adds no behaviour; properties go straight to Item.
 */
package pl.bralanix.realism_tweaks.item;

import net.minecraft.world.item.Item;

public class PebbleItem extends Item {

    public PebbleItem(Properties properties) {
        super(properties);
    }

}
