/*
 * Defines the mod's common config spec in one static initializer: three on/off feature switches
 * under the "general" section and one bounded armour-exhaustion ceiling under "balance". Every
 * value handle comes from one shared builder before COMMON_SPEC is built. Static getters read the
 * current values for event handlers, such as the anvil placement check.
 */
package pl.bralanix.realism_tweaks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Main configuration for Realism Tweaks mod.
 *
 * <p>All features are configurable and can be toggled on/off as needed for your modpack.
 */
public class RealismTweaksConfig {

  // ==================== COMMON CONFIG ====================

  public static final ModConfigSpec COMMON_SPEC;

  public static final ModConfigSpec.BooleanValue HEAVY_ANVIL;
  public static final ModConfigSpec.BooleanValue WATER_FALL_DAMAGE;
  public static final ModConfigSpec.BooleanValue ARROW_GLASS_BREAKING;

  // ==================== ATTRIBUTE BALANCE TWEAK ====================

  public static final ModConfigSpec.DoubleValue MAX_ARMOR_EXHAUSTION_MULTIPLIER;

  static {
    // One builder holds every entry, and each push is paired with a pop so each key lands in its
    // section, e.g. "general.waterFallDamageEnabled".
    ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

    // ===== Main Features =====
    builder.push("general");

    // Stored under the key "anvilProtectionEnabled" and read through isAnvilProtectionEnabled.
    HEAVY_ANVIL = builder
        .comment("If true, anvils will break soft blocks beneath them when falling or placed.")
        .define("anvilProtectionEnabled", true);

    WATER_FALL_DAMAGE = builder
        .comment("If true, falling into water applies fall damage based on water depth.")
        .define("waterFallDamageEnabled", true);

    ARROW_GLASS_BREAKING = builder
        .comment("If true, arrows will break glass blocks on impact.")
        .define("arrowGlassBreakingEnabled", true);

    builder.pop();

    // ===== Balance Tweaks =====
    builder.push("balance");

    // Read back by getMaxArmorExhaustionMultiplier. The spec accepts only values from 0.0 to 0.1,
    // with 0.015 as the default.
    MAX_ARMOR_EXHAUSTION_MULTIPLIER = builder
        .comment(
            "Maximum exhaustion multiplier from wearing armor (per tick).",
            "Default: 0.015 (prevents excessive hunger drain with full armor sets)")
        .defineInRange("maxArmorExhaustionMultiplier", 0.015, 0.0, 0.1);

    builder.pop();

    // Built last, because entries defined after build would not be part of COMMON_SPEC.
    COMMON_SPEC = builder.build();
  }

  // ==================== HELPER METHODS ====================

  public static boolean isAnvilProtectionEnabled() { return HEAVY_ANVIL.get(); }

  public static boolean isWaterFallDamageEnabled() { return WATER_FALL_DAMAGE.get(); }

  public static boolean isArrowGlassBreakingEnabled() { return ARROW_GLASS_BREAKING.get(); }

  public static double getMaxArmorExhaustionMultiplier() {
    return MAX_ARMOR_EXHAUSTION_MULTIPLIER.get();
  }
}
