// Stand-in for the game (Minecraft 1.21.4): makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {

    private static final DamageType ARROW = new DamageType(ResourceLocation.withDefaultNamespace("arrow"), "arrow");
    private static final DamageType FALL = new DamageType(ResourceLocation.withDefaultNamespace("fall"), "fall");
    private static final DamageType MOB_ATTACK =
            new DamageType(ResourceLocation.withDefaultNamespace("mob_attack"), "mob");
    private static final DamageType PLAYER_ATTACK =
            new DamageType(ResourceLocation.withDefaultNamespace("player_attack"), "player");

    /**
     * In the game, arrow(arrow, owner) records the shooter as the causing entity; here arrow
     * damage has none.
     */
    public DamageSource arrow() {
        return new DamageSource(ARROW, null);
    }

    public DamageSource fall() {
        return new DamageSource(FALL, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(LivingEntity player) {
        return new DamageSource(PLAYER_ATTACK, player);
    }
}
