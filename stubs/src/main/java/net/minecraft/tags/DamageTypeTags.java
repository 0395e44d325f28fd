// Stand-in for the game (Minecraft 1.21.4): vanilla damage type tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {

    public static final TagKey<DamageType> IS_FALL =
            TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("is_fall"));

    private DamageTypeTags() {
    }
}
