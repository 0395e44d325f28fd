package pl.bralanix.realism_tweaks.mixin;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;
import pl.bralanix.realism_tweaks.event.WaterFallDeathHandler;
import pl.bralanix.realism_tweaks.util.WaterDeathMessages;

/**
 * <h2>CombatTrackerMixin - Death Message Replacement</h2>
 *
 * <p>Intercepts death message generation for players. When
 * {@link WaterFallDeathHandler} has stored a death context for the player and
 * the recorded damage source is fall damage, the vanilla message is replaced
 * with a water-specific one built by {@link WaterDeathMessages}.</p>
 */
@Mixin(CombatTracker.class)
public abstract class CombatTrackerMixin {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The entity whose combat history this tracker keeps. Only players get the replaced message.
     */
    @Shadow @Final private LivingEntity mob;

    /**
     * Intercepts death message generation to replace fall death messages with water-specific variants,
     * based on the death context stored by the event handler.
     */
    @Inject(
            method = "getDeathMessage",
            at = @At("HEAD"),
            cancellable = true
    )
    private void realismTweaks$customWaterFallDeathMessage(
            CallbackInfoReturnable<Component> cir
    ) {
        // With the feature off, vanilla messages are always used, even when a context was stored.
        if (!RealismTweaksConfig.isWaterFallDamageEnabled()) return;

        // Only process for players
        if (!(this.mob instanceof Player player)) {
            return;
        }

        // Check if we have a pending death context from our event handler
        WaterFallDeathHandler.DeathContext context = WaterFallDeathHandler.DEATH_CONTEXTS.get(player.getUUID());
        // No stored context means WaterFallDeathHandler did not record this death, so vanilla
        // builds the message.
        if (context == null) {
            return;
        }

        // Check if the death source is fall damage
        if (context.damageSource == null || !context.damageSource.is(DamageTypeTags.IS_FALL)) {
            // A context with a missing or non-fall source is returned from without clearing, so it
            // stays stored.
            return;
        }

        // Generate custom water fall death message
        // Pass the attacker along so the message can name it
        Component customMessage = WaterDeathMessages.getDeathMessage(
                player,
                context.waterDepth,
                context.fallDistance,
                context.attacker,
                context.usedWaterBucket
        );

        // getString() runs even when debug logging is off, because arguments are evaluated before
        // the call. The context is cleared after this, so a second getDeathMessage call for the
        // same death falls back to vanilla.
        LOGGER.debug("[Realism Tweaks] Custom water fall death: {} (bucket: {})",
                customMessage.getString(), context.usedWaterBucket);

        // Clear the death context now that we've used it
        WaterFallDeathHandler.clearDeathContext(player);

        // Cancel the original method and return our custom message
        cir.setReturnValue(customMessage);
    }

}
