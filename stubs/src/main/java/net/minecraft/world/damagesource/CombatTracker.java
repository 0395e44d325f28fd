// Stand-in for the game (Minecraft 1.21.4): remembers the damage an entity took, to tell how it died.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {

    private final LivingEntity mob;
    private DamageSource lastSource;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void recordDamage(DamageSource source, float amount) {
        lastSource = source;
    }

    public Component getDeathMessage() {
        return lastSource == null ? Component.translatable("death.attack.generic", mob.getDisplayName())
                : lastSource.getLocalizedDeathMessage(mob);
    }
}
