/*
 * Extends the game's FoodData with a timed exhaustion multiplier and per-tick activity costs.
 * rt$applyFoodHungerMultiplier starts or merges the timed effect. While rt$bonusTicksLeft is
 * positive, the argument hook on addExhaustion scales each amount by the multiplier and clamps it
 * to ±40. The return hook then clamps the stored exhaustionLevel to 0..40. At the head of each
 * tick the timer counts down and relief is applied, then the activity total is sent back through
 * addExhaustion, so it is scaled and clamped like any other exhaustion.
 */
package pl.bralanix.realism_tweaks.mixin;

import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks.api.RTFoodDataExt;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * <p>Attach to {@code net.minecraft.world.food.FoodData} and:</p>
 * <ul>
 * <li>Track short-lived hunger multipliers from foods (duration + multiplier, rt$bonusTicksLeft/rt$hungerMultiplier).</li>
 * <li>Apply the multiplier to each addExhaustion() call while the effect is active and clamp the result.</li>
 * <li>Slowly relieve exhaustion while an active multiplier is below 1.0 (tick head).</li>
 * <li>Add exhaustion every tick based on activity, worn armor and hurt state.</li>
 * </ul>
 *
 * @see FoodData
 */
@Mixin(FoodData.class)
public abstract class FoodDataMixin implements RTFoodDataExt {

    /**
     * The vanilla exhaustion accumulator, overwritten directly by the return and tick hooks.
     */
    @Shadow private float exhaustionLevel;

    /* ---------------  STATE  ----------------------------------------- */
    @Unique private int rt$bonusTicksLeft = 0;
    /**
     * Has effect only while rt$bonusTicksLeft is above zero; set back to 1.0 when the countdown
     * ends.
     */
    @Unique private float rt$hungerMultiplier = 1.0f;

    /**
     * Over a 6000-tick effect this removes at most 6000 × 0.0005 = 3.0 exhaustion.
     */
    @Unique private static final float  RT$PASSIVE_RELIEF_PER_TICK = 0.0005f;
    /**
     * Used both as the limit for a single scaled amount and as the ceiling of the stored level.
     */
    @Unique private static final float  RT$EXHAUSTION_MAX       = 40.0f;
    /**
     * Per-piece cost added every tick; a full netherite set sums to 0.02 before the config cap.
     * Map.ofEntries builds an immutable map and throws on duplicate keys at class initialization.
     */
    @Unique private static final Map<Item, Float> ARMOR_EXHAUSTION = Map.ofEntries(
            Map.entry(Items.LEATHER_HELMET, 0.001f), Map.entry(Items.LEATHER_CHESTPLATE, 0.001f),
            Map.entry(Items.LEATHER_LEGGINGS, 0.001f), Map.entry(Items.LEATHER_BOOTS, 0.001f),
            Map.entry(Items.CHAINMAIL_HELMET, 0.002f), Map.entry(Items.CHAINMAIL_CHESTPLATE, 0.002f),
            Map.entry(Items.CHAINMAIL_LEGGINGS, 0.002f), Map.entry(Items.CHAINMAIL_BOOTS, 0.002f),
            Map.entry(Items.GOLDEN_HELMET, 0.0025f), Map.entry(Items.GOLDEN_CHESTPLATE, 0.0025f),
            Map.entry(Items.GOLDEN_LEGGINGS, 0.0025f), Map.entry(Items.GOLDEN_BOOTS, 0.0025f),
            Map.entry(Items.IRON_HELMET, 0.003f), Map.entry(Items.IRON_CHESTPLATE, 0.003f),
            Map.entry(Items.IRON_LEGGINGS, 0.003f), Map.entry(Items.IRON_BOOTS, 0.003f),
            Map.entry(Items.DIAMOND_HELMET, 0.004f), Map.entry(Items.DIAMOND_CHESTPLATE, 0.004f),
            Map.entry(Items.DIAMOND_LEGGINGS, 0.004f), Map.entry(Items.DIAMOND_BOOTS, 0.004f),
            Map.entry(Items.NETHERITE_HELMET, 0.005f), Map.entry(Items.NETHERITE_CHESTPLATE, 0.005f),
            Map.entry(Items.NETHERITE_LEGGINGS, 0.005f), Map.entry(Items.NETHERITE_BOOTS, 0.005f)
    );

    /* ---------------  HOOKS  ----------------------------------------- */

    @ModifyVariable(method = "addExhaustion", at = @At("HEAD"), argsOnly = true)
    private float realismTweaks$modifyExhaustion(float amount) {
        // Example: an amount of 0.1 with an active multiplier of 0.6 becomes about 0.06; with no
        // active effect it passes through unchanged.
        float mult = (rt$bonusTicksLeft > 0) ? rt$hungerMultiplier : 1.0f;
        float scaled = amount * mult;
        // Harder exhaustion cap: ensures the player can't stack absurd debt instantly
        return Mth.clamp(scaled, -RT$EXHAUSTION_MAX, RT$EXHAUSTION_MAX);
    }

    @Inject(method = "addExhaustion", at = @At("RETURN"))
    private void realismTweaks$clampExhaustion(float amount, CallbackInfo ci) {
        // Clamping after vanilla has added the amount keeps the level within 0..40, even when the
        // amount passed in was negative.
        this.exhaustionLevel = Mth.clamp(this.exhaustionLevel, 0.0f, RT$EXHAUSTION_MAX);
    }

    /**
     * The order matters: the decrement runs before the activity is added. On the last tick of an
     * effect the multiplier is already reset, so that tick's activity is not scaled.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void realismTweaks$tickHead(ServerPlayer player, CallbackInfo ci) {
        if (rt$bonusTicksLeft > 0) {
            // passive relief while the multiplier is below 1.0
            if (rt$hungerMultiplier < 1.0f) {
                // Math.max stops the relief from pushing the level below zero.
                this.exhaustionLevel = Math.max(0f, this.exhaustionLevel - RT$PASSIVE_RELIEF_PER_TICK);
            }
            if (--rt$bonusTicksLeft <= 0) rt$hungerMultiplier = 1.0f; // reset
        }

        float activity = rt$calculateActivity(player);
        // Skips the call entirely when the total is zero.
        if (activity > 0) {
            ((FoodData) (Object) this).addExhaustion(activity);
        }
    }

    /* ---------------  HELPERS  --------------------------------------- */

    @Unique
    private float rt$calculateActivity(ServerPlayer player) {
        float activity = 0.0f;

        // Example: sprinting in four iron pieces gives 0.006 + 4 × 0.003 = 0.018, if the armor cap
        // is not lower.
        if (player.isSprinting()) activity += 0.006f;
        if (player.isSwimming()) activity += 0.004f;
        if (player.isCrouching()) activity += 0.001f;
        if (player.isUsingItem()) activity += 0.002f;

        float armorExhaustion = 0.0f;
        for (ItemStack armor : player.getArmorSlots()) {
            // Empty slots and items not in the map add nothing, through getOrDefault.
            armorExhaustion += ARMOR_EXHAUSTION.getOrDefault(armor.getItem(), 0.0f);
        }
        // Cap the total armor exhaustion at the configured value
        double maxCap = RealismTweaksConfig.getMaxArmorExhaustionMultiplier();
        // The config cap limits only the armor portion, never the movement or injury costs.
        armorExhaustion = Math.min(armorExhaustion, (float) maxCap);
        activity += armorExhaustion;

        // Requires both the hurt flag and health below maximum before adding the injury cost.
        if (player.isHurt() && player.getHealth() < player.getMaxHealth()) {
            activity += 0.005f; // flat extra tick while injured
        }

        return activity;
    }

    /* -------- public helper ----------------------------------------- */

    @Override
    public void rt$applyFoodHungerMultiplier(int ticks, float multiplier) {
        // No active effect: start a new one
        if (this.rt$bonusTicksLeft <= 0) {
            this.rt$hungerMultiplier = multiplier;
            // A tick count of zero or less leaves the effect inactive, because every hook tests
            // for a positive count.
            this.rt$bonusTicksLeft = ticks;
            return;
        }
        // keep the effect that’s further from 1.0; tie → refresh
        float currDist = Math.abs(this.rt$hungerMultiplier - 1.0f);
        float newDist  = Math.abs(multiplier - 1.0f);
        // Example: active 0.8 (distance 0.2) and new 1.5 (distance 0.5) switches to 1.5; at equal
        // distance the current multiplier stays.
        if (newDist > currDist) this.rt$hungerMultiplier = multiplier;
        // The remaining time is never shortened; it only grows to the longer of the two durations.
        this.rt$bonusTicksLeft = Math.max(this.rt$bonusTicksLeft, ticks);
    }

}
