package pl.bralanix.realism_tweaks.util;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Utility class for generating contextual death messages for water fall damage.
 */
public final class WaterDeathMessages {
    
    private WaterDeathMessages() {
        // Utility class
    }
    
    /**
     * Shared and unseeded. Each message picks one of two variants with equal chance, so the same
     * death can produce different text.
     */
    private static final Random RANDOM = new Random();
    
    // Water depth thresholds
    private static final int SHALLOW_DEPTH = 2;
    private static final int MEDIUM_DEPTH = 4;
    
    /**
     * Get a contextual death message based on the death conditions.
     */
    public static Component getDeathMessage(Player player, int waterDepth, float fallDistance, 
                                           LivingEntity attacker, boolean usedWaterBucket) {
        // Priority order for messages:
        // 1. Escaping from a threat
        // 2. Showing off with water bucket
        // 3. Water depth-based messages
        
        if (attacker != null) {
            // An attacker takes precedence over bucket use and depth. The escape text still
            // depends on depth.
            return getEscapeDeathMessage(player, attacker, waterDepth);
        }
        
        // Show-off text needs both a water bucket and a fall of more than 10 blocks. Shorter
        // bucket falls go on to the depth-based messages.
        if (usedWaterBucket && fallDistance > 10) {
            return getShowOffMessage(player);
        }
        
        // Depth 0 to 2 counts as shallow; 3 and above counts as deep.
        if (waterDepth <= SHALLOW_DEPTH) {
            return getShallowWaterMessage(player);
        } else {
            return getDeepWaterMessage(player);
        }
    }
    
    private static Component getShallowWaterMessage(Player player) {
        if (RANDOM.nextBoolean()) {
            return Component.translatable("death.realism_tweaks.water_fall.kiddy_pool", 
                player.getDisplayName());
        } else {
            return Component.translatable("death.realism_tweaks.water_fall.face_down", 
                player.getDisplayName());
        }
    }
    
    private static Component getShowOffMessage(Player player) {
        if (RANDOM.nextBoolean()) {
            return Component.translatable("death.realism_tweaks.water_fall.show_off", 
                player.getDisplayName());
        } else {
            return Component.translatable("death.realism_tweaks.water_fall.humbled", 
                player.getDisplayName());
        }
    }
    
    private static Component getDeepWaterMessage(Player player) {
        if (RANDOM.nextBoolean()) {
            return Component.translatable("death.realism_tweaks.water_fall.flattened", 
                player.getDisplayName());
        } else {
            return Component.translatable("death.realism_tweaks.water_fall.wet_surface", 
                player.getDisplayName());
        }
    }
    
    private static Component getEscapeDeathMessage(Player player, LivingEntity attacker, int waterDepth) {
        if (waterDepth <= SHALLOW_DEPTH) {
            // Shallow water + escape
            if (RANDOM.nextBoolean()) {
                // Escape keys take two arguments: the player's display name first, then the
                // attacker's.
                return Component.translatable("death.realism_tweaks.water_fall.cowardly_escape", 
                    player.getDisplayName(), attacker.getDisplayName());
            } else {
                return Component.translatable("death.realism_tweaks.water_fall.one_cubic_meter", 
                    player.getDisplayName(), attacker.getDisplayName());
            }
        } else {
            // Deep water + escape
            if (RANDOM.nextBoolean()) {
                return Component.translatable("death.realism_tweaks.water_fall.dark_jump", 
                    player.getDisplayName(), attacker.getDisplayName());
            } else {
                return Component.translatable("death.realism_tweaks.water_fall.desperate_escape", 
                    player.getDisplayName(), attacker.getDisplayName());
            }
        }
    }
    
    /**
     * Get the most recent attacker from a player's recent damage sources.
     * Returns null if no recent attacker found.
     */
    public static LivingEntity getRecentAttacker(Player player) {
        // Check last damage source
        var lastDamage = player.getLastDamageSource();
        // Only a source whose causing entity is a LivingEntity counts. Damage with no such entity
        // yields null.
        if (lastDamage != null && lastDamage.getEntity() instanceof LivingEntity livingAttacker) {
            // Only count the attacker while the player is still invulnerable or hurt from the hit
            if (player.invulnerableTime > 0 || player.hurtTime > 0) {
                // Once both timers are 0, the attacker is ignored even if it caused the last
                // damage.
                return livingAttacker;
            }
        }
        return null;
    }
}
