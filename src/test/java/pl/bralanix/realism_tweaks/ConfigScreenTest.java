/*
 * Opens the mod's Cloth Config screen through the mods list before each test, then checks what the
 * screen shows and what saving does. Entries are reached by position through entry(category,
 * index), so their order is part of the test: Physics, Balance, Food System, with Heavy Anvil
 * first in Physics and Max Armor Exhaustion first in Balance. Tests change the live config, so
 * restoreDefaults resets the two touched values after each one and saves the file.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.neoforged.neoforge.client.gui.ModListScreen;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;
import standin.Host;

@SuppressWarnings("unchecked")
class ConfigScreenTest {

    /**
     * The file the game writes its common config to; tests compare its text before and after a
     * save.
     */
    private static final Path FILE = TestGame.DIR.resolve("config/realism_tweaks-common.toml");

    private ModListScreen modList;
    private ClothConfigScreen screen;

    /** The mods list opens the mod's config screen. */
    @BeforeEach
    void open() {
        Host host = TestGame.boot();
        modList = new ModListScreen();
        host.client.setScreen(modList);
        // openConfig must succeed for the mod id; the screen it opens is then read back from the
        // client and cast.
        assertTrue(modList.openConfig(RealismTweaks.MODID));
        screen = (ClothConfigScreen) host.client.screen;
    }

    @AfterEach
    void restoreDefaults() {
        // Saving, and not only setting, keeps the file on disk at the defaults that BootTest and
        // the next screen expect to read.
        RealismTweaksConfig.HEAVY_ANVIL.set(true);
        RealismTweaksConfig.MAX_ARMOR_EXHAUSTION_MULTIPLIER.set(0.015);
        RealismTweaksConfig.COMMON_SPEC.save();
    }

    /**
     * The unchecked cast to Object lets tests pass a Boolean or a Double to setValue without
     * naming the entry's type.
     */
    private AbstractConfigListEntry<Object> entry(int category, int index) {
        return (AbstractConfigListEntry<Object>) screen.getCategories().get(category).getEntries().get(index);
    }

    @Test
    void showsTheConfigsCurrentValues() {
        assertEquals(List.of("Physics", "Balance", "Food System"),
                screen.getCategories().stream().map(c -> c.getCategoryKey().getString()).toList());
        ConfigCategory physics = screen.getCategories().get(0);
        assertEquals(List.of("Heavy Anvil", "Water Fall Damage", "Arrow Glass Breaking"),
                physics.getEntries().stream().map(e -> e.getFieldName().getString()).toList());
        assertTrue(physics.getEntries().stream().allMatch(e -> e.getValue().equals(true) && e.getDefaultValue().equals(true)));
        // The Heavy Anvil tooltip has two lines.
        assertEquals(2, physics.getEntries().get(0).getTooltip().orElseThrow().length);
        assertEquals("Max Armor Exhaustion", entry(1, 0).getFieldName().getString());
        assertEquals(0.015, entry(1, 0).getValue());
        assertEquals("Food Tiers", entry(2, 1).getFieldName().getString());
        // The Food Tiers entry holds a list of sub-entries, one per tier; the first, tier S,
        // labels its hunger change and duration.
        List<AbstractConfigListEntry<?>> tiers = (List<AbstractConfigListEntry<?>>) entry(2, 1).getValue();
        assertEquals(5, tiers.size());
        assertEquals("S: hunger 40% slower for 5 minutes", tiers.get(0).getFieldName().getString());
    }

    @Test
    void savingWritesTheConfigAndClosingReturnsToTheModsList() throws Exception {
        entry(0, 0).setValue(false);
        entry(1, 0).setValue(0.05);
        // True means every entry passed its error check; the new values then reach both the config
        // getters and the file.
        assertTrue(screen.saveAll());
        assertFalse(RealismTweaksConfig.isAnvilProtectionEnabled());
        assertEquals(0.05, RealismTweaksConfig.getMaxArmorExhaustionMultiplier());
        String file = Files.readString(FILE);
        assertTrue(file.contains("anvilProtectionEnabled = false") && file.contains("maxArmorExhaustionMultiplier = 0.05"));
        screen.onClose();
        // Closing returns to the parent: the same ModListScreen object that open set on the
        // client.
        assertSame(modList, TestGame.boot().client.screen);
    }

    @Test
    void multiplierOutsideItsRangeIsRefused() throws Exception {
        String before = Files.readString(FILE);
        entry(0, 0).setValue(false);
        // 0.5 fails the multiplier's range check, so saveAll refuses the whole save; the valid
        // anvil change made beside it is not applied either, and the file text stays exactly the
        // same.
        entry(1, 0).setValue(0.5);
        assertFalse(screen.saveAll());
        assertTrue(RealismTweaksConfig.isAnvilProtectionEnabled());
        assertEquals(0.015, RealismTweaksConfig.getMaxArmorExhaustionMultiplier());
        assertEquals(before, Files.readString(FILE));
    }
}
