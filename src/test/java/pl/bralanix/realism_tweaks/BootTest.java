/*
 * Boots the shared test game and checks what start-up leaves behind. It checks that the mod
 * reports its library loaded and that FoodData carries the mod's extension interface. It checks
 * that the ingredients creative tab ends with the mod's two items, and that the common config file
 * is written with defaults and an edited out-of-range value is pulled back. It also checks that a
 * settled player sees no warning. The tests rely on repeated TestGame.boot calls reaching the same
 * game, so any config change here is undone before the test returns.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import pl.bralanix.realism_tweaks.api.RTFoodDataExt;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;
import standin.Host;

class BootTest {

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    @Test
    void modIsConstructedWithItsMixinsWoven() {
        assertTrue(RealismTweaks.isLibraryLoaded());
        // A plain FoodData that implements RTFoodDataExt shows the mixin was applied to the game
        // class itself.
        assertInstanceOf(RTFoodDataExt.class, new FoodData());
    }

    @Test
    void ingredientsTabEndsWithCharcoalChunkThenPebble() {
        List<ItemStack> items = CreativeModeTabs.tabs().get(CreativeModeTabs.INGREDIENTS).getDisplayItems();
        // Only the last two entries are compared, so whatever the game lists earlier doesn't
        // matter; the order, charcoal chunk then pebble, is part of the check.
        assertEquals(List.of("realism_tweaks:charcoal_chunk", "realism_tweaks:pebble"),
                items.subList(items.size() - 2, items.size()).stream().map(s -> s.getItem().toString()).toList());
        assertEquals("Pebble", items.get(items.size() - 1).getHoverName().getString());
        assertTrue(CreativeModeTabs.tabs().get(CreativeModeTabs.FOOD_AND_DRINKS).getDisplayItems().isEmpty());
    }

    @Test
    void configFileIsWrittenAndAnOutOfRangeValueCorrected() throws Exception {
        String written = Files.readString(TestGame.DIR.resolve("config/realism_tweaks-common.toml"));
        assertTrue(written.contains("[general]") && written.contains("anvilProtectionEnabled = true"), written);
        assertTrue(written.contains("[balance]") && written.contains("maxArmorExhaustionMultiplier = 0.015"), written);

        // The edit goes into a temporary copy so the game's own file stays as written; 0.5 lies
        // outside the accepted range, and loading must both correct the value to 0.015 and rewrite
        // the copy.
        Path edited = Files.createTempFile("realism_tweaks-common", ".toml");
        Files.writeString(edited, written.replace("maxArmorExhaustionMultiplier = 0.015", "maxArmorExhaustionMultiplier = 0.5"));
        try {
            RealismTweaksConfig.COMMON_SPEC.load(edited);
            assertEquals(0.015, RealismTweaksConfig.getMaxArmorExhaustionMultiplier());
            assertTrue(Files.readString(edited).contains("maxArmorExhaustionMultiplier = 0.015"));
        } finally {
            // Loading the game's file again in finally, even after a failed assertion, points the
            // spec back at it, so later tests don't read or save the temporary copy.
            RealismTweaksConfig.COMMON_SPEC.load(TestGame.DIR.resolve("config/realism_tweaks-common.toml"));
        }
    }

    @Test
    void noWarningInChatOrOnTheHudWithTheLibrary() throws InterruptedException {
        Host host = TestGame.boot();
        ServerPlayer player = host.join("Settled");
        // 70 ticks with 50 ms sleeps is about 3.5 seconds of wall time, past the delay after which
        // a missing-library warning would appear; every frame is checked for HUD text.
        for (int tick = 0; tick < 70; tick++) {
            host.server.tickServer();
            assertTrue(host.client.renderFrame().texts.isEmpty());
            Thread.sleep(50);
        }
        assertTrue(player.receivedMessages.isEmpty());
    }
}
