package pl.bralanix.realism_tweaks.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import pl.bralanix.realism_tweaks.RealismTweaks;

/**
 * Ostrzeżenie o brakującej zależności bibliotecznej
 */
@EventBusSubscriber(modid = RealismTweaks.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class DependencyWarningOverlay {

    // Timer - jak długo pokazać komunikat (odliczany przy każdym renderowaniu)
    private static final int DISPLAY_DURATION_TICKS = 400;
    private static final int FADE_IN_DURATION = 40;
    private static final int FADE_OUT_DURATION = 60;

    /**
     * -1 means not started and 0 means finished. hasShownWarning lets the timer start only once
     * until reset() clears both.
     */
    private static int displayTimer = -1;
    private static boolean hasShownWarning = false;

    /**
     * This runs on every GUI render frame, so the timer counts frames, not game ticks. At 60 fps,
     * 400 frames is about 6.7 seconds.
     */
    @SubscribeEvent
    public static void onRenderGameOverlay(RenderGuiEvent.Post event) {
        // Jeżeli biblioteka jest załadowana, nic nie rób
        if (RealismTweaks.isLibraryLoaded()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();

        // Tylko podczas gry (nie w menu)
        if (mc.level == null || mc.player == null) {
            return;
        }

        // Inicjalizuj timer
        if (displayTimer == -1 && !hasShownWarning) {
            // The timer starts only when a world and a player exist, so time in menus is not
            // counted.
            displayTimer = DISPLAY_DURATION_TICKS;
            hasShownWarning = true;
        }

        // Jeżeli timer się skończył, komunikat znika
        if (displayTimer <= 0) {
            return;
        }

        // Odliczaj timer
        displayTimer--;
        // The font draws text with an alpha byte under 4 as opaque, so the frame that brings the
        // timer to 0 (alpha 0) draws nothing rather than flashing the text.
        if (displayTimer == 0) {
            return;
        }

        // Oblicz przezroczystość (fade in / fade out)
        float alpha = calculateAlpha();

        // Renderuj ostrzeżenie
        renderWarning(event.getGuiGraphics(), mc, alpha);
    }

    /**
     * Oblicza przezroczystość (fade in -> stay -> fade out)
     */
    private static float calculateAlpha() {
        // Fade in
        if (displayTimer > DISPLAY_DURATION_TICKS - FADE_IN_DURATION) {
            // The timer is decremented before this call, so the first frame has timer 399 and
            // alpha 0.025. At timer 390, progress is 10 and alpha is 0.25.
            int fadeInProgress = DISPLAY_DURATION_TICKS - displayTimer;
            return fadeInProgress / (float) FADE_IN_DURATION;
        }

        // Fade out
        if (displayTimer < FADE_OUT_DURATION) {
            // At timer 30 alpha is 0.5. The last frame drawn has timer 1, alpha 1/60.
            return displayTimer / (float) FADE_OUT_DURATION;
        }

        // Pełna nieprzezroczystość (środek)
        return 1.0f;
    }

    /**
     * Renderuje komunikat ostrzegawczy
     */
    private static void renderWarning(GuiGraphics graphics, Minecraft mc, float alpha) {
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int centerX = screenWidth / 2;
        int startY = 10;

        // Kolory z przezroczystością
        int alphaInt = (int) (alpha * 255);
        // Alpha 0–1 is scaled into the top byte. For example, 0.5 gives 127, which is 0x7F000000
        // plus the RGB value.
        int whiteColor = (alphaInt << 24) | 0xFFFFFF;
        int redColor = (alphaInt << 24) | 0xFF5555;
        int yellowColor = (alphaInt << 24) | 0xFFFF55;
        int orangeColor = (alphaInt << 24) | 0xFFAA00;

        // Tło (półprzezroczyste)
        int bgAlpha = (int) (alpha * 180);
        // The background is capped at 180/255 opacity, so it stays translucent even when the text
        // is fully opaque.
        int bgColor = (bgAlpha << 24) | 0x000000;

        // Tło - prostokąt wyśrodkowany u góry ekranu
        int boxWidth = 400;
        int boxHeight = 80;
        // The box is 400 scaled pixels wide and centered. On GUIs narrower than that, boxX is
        // negative and the box is clipped at both edges.
        int boxX = centerX - boxWidth / 2;
        int boxY = startY;

        graphics.fill(boxX, boxY, boxX + boxWidth, boxY + boxHeight, bgColor);

        // Border - czerwony
        int borderColor = (alphaInt << 24) | 0xFF0000;
        // Each border is a 2-pixel strip drawn inside the box bounds, over the background.
        graphics.fill(boxX, boxY, boxX + boxWidth, boxY + 2, borderColor); // Góra
        graphics.fill(boxX, boxY + boxHeight - 2, boxX + boxWidth, boxY + boxHeight, borderColor); // Dół
        graphics.fill(boxX, boxY, boxX + 2, boxY + boxHeight, borderColor); // Lewo
        graphics.fill(boxX + boxWidth - 2, boxY, boxX + boxWidth, boxY + boxHeight, borderColor); // Prawo

        // Nagłówek
        String title = "\u26a0 WARNING: MISSING DEPENDENCY \u26a0";
        graphics.drawCenteredString(
                mc.font,
                Component.literal(title).withStyle(ChatFormatting.RED, ChatFormatting.BOLD),
                centerX,
                startY + 10,
                redColor
        );

        // Komunikat
        String message = "Realism Tweaks Lib is not installed!";
        graphics.drawCenteredString(
                mc.font,
                Component.literal(message).withStyle(ChatFormatting.YELLOW),
                centerX,
                startY + 30,
                yellowColor
        );

        // Efekt
        String effect = "Heavy Anvil feature will not work";
        graphics.drawCenteredString(
                mc.font,
                Component.literal(effect).withStyle(ChatFormatting.GRAY),
                centerX,
                startY + 45,
                whiteColor
        );

        // Instrukcja
        String instruction = "Please install from Modrinth or CurseForge";
        graphics.drawCenteredString(
                mc.font,
                Component.literal(instruction).withStyle(ChatFormatting.AQUA),
                centerX,
                startY + 60,
                orangeColor
        );
    }

    /**
     * Resetuje timer
     */
    public static void reset() {
        // After a reset the warning starts again on the next frame rendered in a world, if the
        // library is still missing.
        displayTimer = -1;
        hasShownWarning = false;
    }
}
