package pl.bralanix.realism_tweaks.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;
import pl.bralanix.realism_tweaks.event.WaterFallDeathHandler;
import pl.bralanix.realism_tweaks.util.WaterDeathMessages;

/**
 * Applies fall damage when a player falls into water.
 * Water acts as a cushion and reduces fall damage depending on how deep it is,
 * but never cancels it completely.
 */
@Mixin(Player.class)
public abstract class PlayerWaterFallDamageMixin {
    
    /**
     * Vanilla fall-damage entry point. It is called with the fall distance captured at tick start
     * and a multiplier based on water depth, not the usual one.
     */
    @Shadow
    public abstract boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source);
    
    // Track fall distance before vanilla resets it
    @Unique
    private float realismTweaks$lastFallDistance;
    
    /**
     * Set at tick start. It lets the tail hook tell the tick the player enters water apart from
     * ticks already spent in it.
     */
    @Unique
    private boolean realismTweaks$wasInWater;
    
    // Minimum fall distance to trigger our water damage check
    @Unique
    private static final float MIN_FALL_DISTANCE = 3.0f;
    
    /**
     * Check water depth - water depth acts as fall landing cushion.
     * Deeper water reduces the damage more.
     * 
     * Uses a simple cache to check water depth at most once per 10 ticks when player is stationary.
     */
    @Unique
    private static final int MAX_WATER_DEPTH_CHECK = 20; // Max blocks down to check
    @Unique
    private static final int CACHE_VALID_TICKS = 10; // Re-check water depth every 10 ticks
    
    /**
     * -1 means no depth has been computed yet. The cache check requires a value of at least 0, so
     * the first lookup always recalculates. A cached 0 (no water) is a valid result.
     */
    @Unique
    private int realismTweaks$cachedDepth = -1;
    @Unique
    private BlockPos realismTweaks$cachedPos = BlockPos.ZERO;
    /**
     * Ticks since the last depth calculation. It goes up at every tick start and is reset to 0
     * when the depth is recalculated.
     */
    @Unique
    private int realismTweaks$cacheAge = 0;
    
    /**
     * Runs at tick start, before this tick's movement, so both values describe the player just
     * before landing.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void realismTweaks$captureFallState(CallbackInfo ci) {
        if (!RealismTweaksConfig.isWaterFallDamageEnabled()) return;
        
        Player player = (Player) (Object) this;
        
        // Store fall distance before vanilla resets it
        realismTweaks$lastFallDistance = player.fallDistance;
        realismTweaks$wasInWater = player.isInWater();
        realismTweaks$cacheAge++;
    }
    
    @Inject(method = "tick", at = @At("TAIL"))
    private void realismTweaks$applyWaterFallDamage(CallbackInfo ci) {
        if (!RealismTweaksConfig.isWaterFallDamageEnabled()) return;
        // Only fires when the player was out of water at tick start and had fallen more than 3
        // blocks. While the player stays in water, later ticks return here, so the damage is not
        // applied again.
        if (realismTweaks$wasInWater || realismTweaks$lastFallDistance <= MIN_FALL_DISTANCE) return;
        
        Player player = (Player) (Object) this;
        int waterDepth = realismTweaks$getWaterDepthCached(player);
        
        if (waterDepth > 0) {
            // Get recent attacker for special death messages
            LivingEntity attacker = WaterDeathMessages.getRecentAttacker(player);
            
            // Apply reduced fall damage based on water depth
            float damageMultiplier = realismTweaks$getDamageMultiplier(waterDepth);
            // Estimate used only to decide whether to record death context. For example, a
            // 20-block fall into water 3 deep gives 20 * 0.5 = 10.
            float damageAmount = realismTweaks$lastFallDistance * damageMultiplier;
            
            // Create fall damage source
            DamageSource fallDamageSource = player.damageSources().fall();
            
            // Check if this will be fatal and record death context BEFORE applying damage
            if (player.getHealth() <= damageAmount) {
                // Recorded before causeFallDamage so the context is already in place if this
                // damage kills the player.
                WaterFallDeathHandler.recordDeathContext(
                    player,
                    waterDepth, 
                    realismTweaks$lastFallDistance,
                    attacker,
                    fallDamageSource
                );
            }
            
            // Apply the fall damage with reduced multiplier
            causeFallDamage(realismTweaks$lastFallDistance, damageMultiplier, fallDamageSource);
        }
    }
    
    /**
     * Get water depth using a cache for performance.
     * Water depth only needs to be re-checked when:
     * - Player moves to a different block position
     * - Cache has expired (every 10 ticks)
     * This avoids expensive level lookups every tick when stationary.
     */
    @Unique
    private int realismTweaks$getWaterDepthCached(Player player) {
        // The block position is the cache key. Moving into another block forces a recalculation
        // even within 10 ticks.
        BlockPos currentPos = player.blockPosition();
        
        // Check if cache is still valid - no need to recalculate
        if (realismTweaks$cachedPos.equals(currentPos) 
                && realismTweaks$cacheAge < CACHE_VALID_TICKS 
                && realismTweaks$cachedDepth >= 0) {
            return realismTweaks$cachedDepth;
        }
        
        // Cache invalid - recalculate
        int depth = realismTweaks$calculateWaterDepth(player);
        realismTweaks$cachedDepth = depth;
        realismTweaks$cachedPos = currentPos;
        realismTweaks$cacheAge = 0;
        return depth;
    }
    
    /**
     * Calculate water depth by checking blocks below player
     * Returns count of water blocks (0 = no water, 1+ = water depth)
     * 
     * Only contiguous water blocks from the player's feet downward are counted.
     */
    @Unique
    private int realismTweaks$calculateWaterDepth(Player player) {
        // Counting starts at the player's own block (i = 0) and goes down. Depth is 0 when the
        // feet block holds no water, and at most MAX_WATER_DEPTH_CHECK (20).
        Level level = player.level();
        BlockPos playerPos = player.blockPosition();
        BlockPos.MutableBlockPos mutablePos = playerPos.mutable();
        
        int depth = 0;
        
        // Check blocks below player, counting contiguous water blocks
        for (int i = 0; i < MAX_WATER_DEPTH_CHECK; i++) {
            mutablePos.setY(playerPos.getY() - i);
            
            FluidState fluidState = level.getFluidState(mutablePos);
            
            if (fluidState.is(FluidTags.WATER)) {
                depth++;
            } else {
                // Found non-water block - stop counting
                break;
            }
        }
        
        return depth;
    }
    
    /**
     * Returns damage multiplier based on water depth.
     * More water = more reduction, but never fully cancel (minimum 10% damage)
     * 
     * Depth 1 (shallow): 75% damage - slight cushion
     * Depth 2-3: 50% damage - moderate cushion  
     * Depth 4-5: 25% damage - good cushion
     * Depth 6+: 10% damage - deep water cushion (but not immune)
     */
    @Unique
    private float realismTweaks$getDamageMultiplier(int waterDepth) {
        // Thresholds are tested deepest first, so each branch covers a range. Depth 5 gives 0.25
        // and depth 20 gives 0.10. The caller only passes depth > 0.
        if (waterDepth >= 6) {
            return 0.10f; // Very deep water - 90% reduction but still some damage
        } else if (waterDepth >= 4) {
            return 0.25f; // Deep water - 75% reduction
        } else if (waterDepth >= 2) {
            return 0.50f; // Medium water - 50% reduction
        } else {
            return 0.75f; // Shallow water - 25% reduction
        }
    }
}
