/*
 * Builds a Cloth Config settings screen that reads the current common-config values when opened
 * and writes edits back through each entry's save consumer. It fills three categories in order:
 * physics with three boolean toggles, balance with one bounded number field, and food system with
 * read-only text. On save, Cloth Config applies every entry, then the saving runnable writes the
 * spec to disk. Every label and tooltip is a translation key, so the shown text comes from the
 * language files.
 */
package pl.bralanix.realism_tweaks.client;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Tworzy ekran konfiguracji Realism Tweaks używając Cloth Config API
 */
public class ClothConfigScreen {

    /**
     * Called by the main class's config screen factory with the screen to return to. Each call
     * makes a new builder and screen, so the starting values reflect the config at the moment it
     * opens.
     */
    public static Screen create(Screen parent) {
        // The runnable only writes the spec to file. The new values reach the spec earlier,
        // through the setSaveConsumer callback on each entry.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("config.realism_tweaks.title"))
                .setSavingRunnable(() -> {
                    // Zapisz zmiany do pliku
                    RealismTweaksConfig.COMMON_SPEC.save();
                });

        // One entry builder serves every category. Each entry starts from the current config
        // value, while setDefaultValue sets what the reset button restores: true for the three
        // toggles and 0.015 for the exhaustion field.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // ========================================
        // == KATEGORIA: FIZYKA ==
        // ========================================
        ConfigCategory basics = builder.getOrCreateCategory(
                Component.translatable("config.realism_tweaks.category.physics")
        );

        // Anvil Protection
        basics.addEntry(entryBuilder.startBooleanToggle(
                        Component.translatable("config.realism_tweaks.heavy_anvil"),
                        RealismTweaksConfig.isAnvilProtectionEnabled()
                )
                .setDefaultValue(true)
                .setTooltip(
                        Component.translatable("config.realism_tweaks.heavy_anvil.tooltip.1"),
                        Component.translatable("config.realism_tweaks.heavy_anvil.tooltip.2")
                )
                .setSaveConsumer(RealismTweaksConfig.HEAVY_ANVIL::set)
                .build()
        );

        // Water Fall Damage
        basics.addEntry(entryBuilder.startBooleanToggle(
                        Component.translatable("config.realism_tweaks.water_fall_damage"),
                        RealismTweaksConfig.isWaterFallDamageEnabled()
                )
                .setDefaultValue(true)
                .setTooltip(
                        Component.translatable("config.realism_tweaks.water_fall_damage.tooltip.1"),
                        Component.translatable("config.realism_tweaks.water_fall_damage.tooltip.2")
                )
                .setSaveConsumer(RealismTweaksConfig.WATER_FALL_DAMAGE::set)
                .build()
        );

        // ========================================
        // == Arrow Glass Breaking ==
        // ========================================
        basics.addEntry(entryBuilder.startBooleanToggle(
                        Component.translatable("config.realism_tweaks.arrow_glass_breaking"),
                        RealismTweaksConfig.isArrowGlassBreakingEnabled())
                .setDefaultValue(true)
                .setTooltip(
                        Component.translatable("config.realism_tweaks.arrow_glass_breaking.tooltip.1"),
                        Component.translatable("config.realism_tweaks.arrow_glass_breaking.tooltip.2")
                )
                .setSaveConsumer(RealismTweaksConfig.ARROW_GLASS_BREAKING::set)
                .build()
        );

        // ========================================
        // == KATEGORIA: BALANCE ==
        // ========================================
        ConfigCategory balance = builder.getOrCreateCategory(
                Component.translatable("config.realism_tweaks.category.balance")
        );

        // Max Armor Exhaustion
        // The field is bounded to 0.0–0.1 and the value goes to the spec unscaled: typing 0.015
        // stores 0.015.
        balance.addEntry(entryBuilder.startDoubleField(
                        Component.translatable("config.realism_tweaks.max_armor_exhaustion"),
                        RealismTweaksConfig.getMaxArmorExhaustionMultiplier()
                )
                .setDefaultValue(0.015)
                .setMin(0.0)
                .setMax(0.1)
                .setTooltip(
                        Component.translatable("config.realism_tweaks.max_armor_exhaustion.tooltip.1"),
                        Component.translatable("config.realism_tweaks.max_armor_exhaustion.tooltip.2"),
                        Component.translatable("config.realism_tweaks.max_armor_exhaustion.tooltip.3")
                )
                .setSaveConsumer(value -> RealismTweaksConfig.MAX_ARMOR_EXHAUSTION_MULTIPLIER.set(value))
                .build()
        );

        // ========================================
        // == KATEGORIA: FOOD SYSTEM ==
        // ========================================
        ConfigCategory food = builder.getOrCreateCategory(
                Component.translatable("config.realism_tweaks.category.food_system")
        );

        // Text descriptions carry no value and no save consumer, so this category and the tier
        // list below change nothing in the config.
        food.addEntry(entryBuilder.startTextDescription(
                        Component.translatable("config.realism_tweaks.food_system.info")
                )
                .build()
        );

        // The subcategory groups five tier descriptions, S, A, B, C and D, in that order, under
        // one expandable heading.
        food.addEntry(entryBuilder.startSubCategory(
                Component.translatable("config.realism_tweaks.food_tiers"),
                List.of(
                        entryBuilder.startTextDescription(
                                Component.translatable("config.realism_tweaks.tier.s.description")
                        ).build(),
                        entryBuilder.startTextDescription(
                                Component.translatable("config.realism_tweaks.tier.a.description")
                        ).build(),
                        entryBuilder.startTextDescription(
                                Component.translatable("config.realism_tweaks.tier.b.description")
                        ).build(),
                        entryBuilder.startTextDescription(
                                Component.translatable("config.realism_tweaks.tier.c.description")
                        ).build(),
                        entryBuilder.startTextDescription(
                                Component.translatable("config.realism_tweaks.tier.d.description")
                        ).build()
                )
        ).build());

        // Returns the finished screen. Its parent is the screen passed in, which Cloth Config
        // shows again when this one closes.
        return builder.build();
    }
}
