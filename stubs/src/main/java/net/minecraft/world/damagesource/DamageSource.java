// Stand-in for the game (Minecraft 1.21.4): a kind of damage and the entity that caused it, if any.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {

    private final DamageType type;
    private final Entity causingEntity;

    public DamageSource(DamageType type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public boolean is(TagKey<DamageType> tag) {
        return tag.contains(type.id());
    }

    public Entity getEntity() {
        return causingEntity;
    }

    /** The game's death.attack.<type> message, naming the attacker where there is one. */
    public Component getLocalizedDeathMessage(LivingEntity killed) {
        String key = "death.attack." + type.msgId();
        return causingEntity == null ? Component.translatable(key, killed.getDisplayName())
                : Component.translatable(key, killed.getDisplayName(), causingEntity.getDisplayName());
    }
}
