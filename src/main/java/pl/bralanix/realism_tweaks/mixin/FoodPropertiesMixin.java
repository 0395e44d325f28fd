package pl.bralanix.realism_tweaks.mixin;

import net.minecraft.world.food.FoodProperties;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin to FoodProperties; currently adds no members.
 */
@Mixin(FoodProperties.class)
public abstract class FoodPropertiesMixin {}
