/*
 * Hand-built settings screen with two on/off buttons, for heavy anvil and water fall damage, plus
 * a save button. Each toggle flips its config value as soon as it is clicked. init places the
 * widgets; render draws the headings, then the widgets, then a hover hint and a footer. Leaving
 * through the save button or by closing writes the common spec to disk and returns to the parent
 * screen. The main class's config factory opens the Cloth Config screen instead of this one.
 */
package pl.bralanix.realism_tweaks.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Ekran konfiguracji Realism Tweaks
 */
@Deprecated
public class RealismTweaksConfigScreen extends Screen {

    /**
     * Screen that onDone and onClose switch back to.
     */
    private final Screen parent;

    // Dimensions
    private static final int BUTTON_WIDTH = 280;
    private static final int BUTTON_HEIGHT = 24;
    /**
     * With 24-pixel buttons this spacing leaves a 4-pixel gap between rows. render reuses the same
     * spacing to work out which row the mouse is on.
     */
    private static final int BUTTON_SPACING = 28;

    // Colors
    private static final int TITLE_COLOR = 0xFFFFFF;
    private static final int SUBTITLE_COLOR = 0xAAAAAA;
    private static final int CATEGORY_COLOR = 0xFFDD00;

    /**
     * render draws its own heading rather than this title.
     */
    public RealismTweaksConfigScreen(Screen parent) {
        super(Component.literal("Realism Tweaks Configuration"));
        this.parent = parent;
    }

    /**
     * The save button lands at y 80 + 2·28 + 15 = 151, under the second toggle row.
     */
    @Override
    protected void init() {
        int centerX = this.width / 2;
        // render repeats this 80 for its hover band, so the two values must change together.
        int startY = 80;

        // ===== PRZYCISKI TOGGLE =====

        // 1. Anvil Protection Toggle
        addToggleButton(
                centerX,
                startY,
                "Heavy Anvil",
                RealismTweaksConfig::isAnvilProtectionEnabled,
                (value) -> RealismTweaksConfig.HEAVY_ANVIL.set(value)
        );

        // 2. Water Fall Damage Toggle
        addToggleButton(
                centerX,
                startY + BUTTON_SPACING,
                "Water Fall Damage",
                RealismTweaksConfig::isWaterFallDamageEnabled,
                (value) -> RealismTweaksConfig.WATER_FALL_DAMAGE.set(value)
        );

        // ===== ZAKOŃCZ BUTTON =====

        this.addRenderableWidget(
                Button.builder(
                                Component.literal("✓ Save & Close")
                                        .withStyle(ChatFormatting.BOLD, ChatFormatting.GREEN),
                                button -> onDone()
                        )
                        .bounds(centerX - BUTTON_WIDTH / 2, startY + BUTTON_SPACING * 2 + 15, BUTTON_WIDTH, BUTTON_HEIGHT)
                        .build()
        );
    }

    /**
     * Tworzy toggle button z checkboxem
     */
    private void addToggleButton(
            int centerX,
            int y,
            String label,
            BooleanSupplier getter,
            BooleanConsumer setter
    ) {
        // Read only to build the first label. Clicks read the config again.
        boolean currentValue = getter.getAsBoolean();

        Button button = Button.builder(
                        createToggleLabel(label, currentValue),
                        btn -> {
                            // Reads the config afresh instead of reusing currentValue, so clicks
                            // keep alternating: true becomes false, and the next click reads false
                            // and sets true.
                            boolean newValue = !getter.getAsBoolean();
                            // This only changes the value in memory. Nothing reaches disk until
                            // onDone or onClose saves the spec.
                            setter.accept(newValue);
                            // Aktualizuj label tekstu przycisku
                            btn.setMessage(createToggleLabel(label, newValue));
                        }
                )
                .bounds(centerX - BUTTON_WIDTH / 2, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .build();

        this.addRenderableWidget(button);
    }

    /**
     * Tworzy label toggle button z checkboxem
     */
    private Component createToggleLabel(String label, boolean enabled) {
        // For example, an enabled option reads "✓ Heavy Anvil ON" in green, and a disabled one
        // reads "✗ Heavy Anvil OFF" in red.
        String checkbox = enabled ? "✓ " : "✗ ";
        ChatFormatting color = enabled ? ChatFormatting.GREEN : ChatFormatting.RED;

        return Component.literal(checkbox)
                .withStyle(color, ChatFormatting.BOLD)
                .append(Component.literal(label)
                        .withStyle(ChatFormatting.WHITE))
                .append(Component.literal(" ")
                        .append(Component.literal(enabled ? "ON" : "OFF")
                                .withStyle(color, ChatFormatting.ITALIC)));
    }

    /**
     * Zakończ i zapisz konfigurację
     */
    private void onDone() {
        // Without a client instance nothing is saved and this screen stays open.
        if (this.minecraft != null) {
            // Zapisz konfigurację
            RealismTweaksConfig.COMMON_SPEC.save();
            this.minecraft.setScreen(parent);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Tło
        this.renderBackground(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;

        // ===== TYTUŁ =====
        graphics.drawCenteredString(
                this.font,
                Component.literal("⚙ Realism Tweaks")
                        .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD),
                centerX,
                20,
                TITLE_COLOR
        );

        // ===== OPIS =====
        graphics.drawCenteredString(
                this.font,
                Component.literal("Configure realistic gameplay mechanics")
                        .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC),
                centerX,
                35,
                SUBTITLE_COLOR
        );

        // ===== SEKCJA: TOGGLES =====
        graphics.drawCenteredString(
                this.font,
                Component.literal("==== Physics & Survival ====")
                        .withStyle(ChatFormatting.YELLOW),
                centerX,
                55,
                CATEGORY_COLOR
        );

        // Renderuj widgety (przyciski)
        super.render(graphics, mouseX, mouseY, partialTick);

        // ===== TOOLTIPS =====
        // Pokaż tooltip, gdy kursor jest na wysokości przycisku
        int startY = 80;
        // The band spans y 80 to 135 and covers both toggle rows. Mouse x is not checked, so a
        // hint shows anywhere across the screen's width.
        if (mouseY >= startY && mouseY < startY + BUTTON_SPACING * 2) {
            // Integer division maps y 80–107 to 0 and 108–135 to 1, so the gap below the first
            // button still counts as row 0.
            int buttonIndex = (mouseY - startY) / BUTTON_SPACING;
            String tooltip = switch (buttonIndex) {
                case 0 -> "Anvils break soft blocks beneath them";
                case 1 -> "Shallow water doesn't fully negate fall damage";
                // The band check keeps the index at 0 or 1, and any other value gives null and no
                // hint.
                default -> null;
            };

            if (tooltip != null) {
                // Drawn 40 pixels above the bottom edge, after super.render, so the hint sits on
                // top of the widgets.
                graphics.drawCenteredString(
                        this.font,
                        Component.literal(tooltip)
                                .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC),
                        centerX,
                        this.height - 40,
                        0x999999
                );
            }
        }

        // ===== FOOTER =====
        String footer = "v1.2 • Realistic physics & hunger system";
        graphics.drawCenteredString(
                this.font,
                Component.literal(footer)
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC),
                centerX,
                this.height - 20,
                0x555555
        );
    }

    /**
     * Takes the same save-and-return path as onDone, for when the screen is closed without the
     * button, such as by the Escape key.
     */
    @Override
    public void onClose() {
        if (this.minecraft != null) {
            RealismTweaksConfig.COMMON_SPEC.save();
            this.minecraft.setScreen(parent);
        }
    }

    /**
     * Helper interfaces dla callbacks
     */
    @FunctionalInterface
    private interface BooleanSupplier {
        /**
         * Neither interface is imported from java.util.function, so addToggleButton's parameter
         * types resolve to these nested ones, and the lambdas and method references in init fit
         * them.
         */
        boolean getAsBoolean();
    }

    @FunctionalInterface
    private interface BooleanConsumer {
        void accept(boolean value);
    }
}
