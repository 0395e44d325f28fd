package pl.bralanix.realism_tweaks.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Shared data for water fall damage death message system. Handles tracking fall death contexts
 * between damage events and death messages.
 */
public final class WaterFallDeathHandler {

  private WaterFallDeathHandler() {
  }

  /**
   * One context per player UUID, and a newer record replaces the old one. Entries stay until
   * clearDeathContext removes them.
   */
  public static final Map<UUID, DeathContext> DEATH_CONTEXTS = new ConcurrentHashMap<>();

  private static final Map<UUID, Long> WATER_BUCKET_USAGE = new ConcurrentHashMap<>();

  /**
   * This is 3000 milliseconds of wall-clock time, not game ticks, so it keeps counting while the
   * server lags or is paused.
   */
  private static final long BUCKET_USAGE_TIMEOUT = 3000;

  /**
   * Stores additional context about water fall death for custom death message.
   */
  public static class DeathContext {

    public final int waterDepth;
    public final float fallDistance;
    public final LivingEntity attacker;
    public final DamageSource damageSource;
    public final boolean usedWaterBucket;

    public DeathContext(int waterDepth, float fallDistance,
        LivingEntity attacker, DamageSource damageSource, boolean usedWaterBucket) {
      this.waterDepth = waterDepth;
      this.fallDistance = fallDistance;
      this.attacker = attacker;
      this.damageSource = damageSource;
      this.usedWaterBucket = usedWaterBucket;
    }
  }

  /**
   * Records death context for water fall damage, capturing whether water bucket was recently used.
   */
  public static void recordDeathContext(Player player, int waterDepth, float fallDistance,
      LivingEntity attacker, DamageSource damageSource) {
    // The bucket state is captured when the context is recorded, not when the death message is
    // built later.
    boolean usedBucket = hasRecentlyUsedWaterBucket(player);

    DEATH_CONTEXTS.put(player.getUUID(), new DeathContext(waterDepth, fallDistance,
        attacker, damageSource, usedBucket
    ));
  }

  /**
   * Records when a player uses a water bucket (for death message enhancement).
   */
  public static void recordWaterBucketUsage(Player player) {
    WATER_BUCKET_USAGE.put(player.getUUID(), System.currentTimeMillis());
  }

  /**
   * Checks if a player has recently used a water bucket (within timeout period).
   */
  public static boolean hasRecentlyUsedWaterBucket(Player player) {
    Long lastUsage = WATER_BUCKET_USAGE.get(player.getUUID());
    if (lastUsage == null) return false;

    // The boundary is inclusive, so a use exactly 3000 ms earlier still counts as recent.
    long timeSinceUsage = System.currentTimeMillis() - lastUsage;
    return timeSinceUsage <= BUCKET_USAGE_TIMEOUT;
  }

  /**
   * Clears the death context for a player.
   */
  public static void clearDeathContext(Player player) {
    DEATH_CONTEXTS.remove(player.getUUID());
    // The bucket timestamp is dropped together with the death context.
    WATER_BUCKET_USAGE.remove(player.getUUID());
  }
}
