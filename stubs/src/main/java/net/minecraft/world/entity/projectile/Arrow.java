// Stand-in for the game (Minecraft 1.21.4): the plain arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {

    public Arrow(Level level, double x, double y, double z) {
        super("arrow", level, x, y, z);
    }
}
