// Stand-in for the game (Minecraft 1.21.4): a zombie, which hits for 3.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {

    public Zombie(Level level) {
        super("zombie", level);
    }

    public boolean doHurtTarget(Entity target) {
        return target.hurt(damageSources().mobAttack(this), 3.0f);
    }
}
