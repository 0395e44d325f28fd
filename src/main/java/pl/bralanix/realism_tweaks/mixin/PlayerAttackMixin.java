package pl.bralanix.realism_tweaks.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * <p>Intercepts Player.attack(Entity) and applies exhaustion immediately: a flat
 * base cost plus a small cost per equipped armor piece, capped by the config.</p>
 *
 * @see Player
 */
@Mixin(Player.class)
public abstract class PlayerAttackMixin {

    /** Flat attack baseline (applies on every attack). */
    @Unique
    private static final float BASE_ATTACK_EXHAUSTION = 0.002f;

    /** Extra tiny exhaustion per equipped armor piece (subtle armor tax). */
    @Unique
    private static final float PER_ARMOR_PIECE_EXHAUSTION = 0.001f;

    /**
     * Shadowed from Player so the mixin can reach the player's own FoodData.
     */
    @Shadow
    public abstract FoodData getFoodData();

    /**
     * Charged on every call to attack, before any vanilla handling of the target. The amount still
     * passes through FoodDataMixin's multiplier and clamp.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void realismTweaks$applyArmorExhaustionOnAttack(Entity target, CallbackInfo ci) {
        Player player = (Player)(Object)this;

        // Count equipped armor pieces
        int armorCount = 0;
        for (ItemStack armor : player.getArmorSlots()) {
            // Only stacks whose item is an ArmorItem count; empty slots add nothing.
            if (armor.getItem() instanceof ArmorItem) {
                armorCount++;
            }
        }

        // Calculate armor exhaustion cost
        float armorExhaustion = armorCount * PER_ARMOR_PIECE_EXHAUSTION;

        // Apply armor caps to the armor portion only
        double maxCap = RealismTweaksConfig.getMaxArmorExhaustionMultiplier();
        // Only the armor part is capped, at half the config value. With a cap of 0.004, four
        // pieces give 0.004, cut to 0.002, for a total of 0.004.
        armorExhaustion = Math.min(armorExhaustion, (float) maxCap / 2.0f); // Keep it subtle - half of max mult

        // Base attack swing cost + armor tax
        float totalExhaustion = BASE_ATTACK_EXHAUSTION + armorExhaustion;

        // Apply exhaustion directly via public API
        this.getFoodData().addExhaustion(totalExhaustion);
    }
}
