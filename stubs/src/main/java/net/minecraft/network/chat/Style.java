// Stand-in for the game (Minecraft 1.21.4): the style of a text; null means "not set".
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, ClickEvent clickEvent,
                    HoverEvent hoverEvent) {

    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    public Style withColor(TextColor color) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withColor(ChatFormatting formatting) {
        return withColor(TextColor.fromRgb(formatting.getColor()));
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style style = this;
        for (ChatFormatting format : formats) {
            style = switch (format) {
                case BOLD -> style.withBold(true);
                case ITALIC -> style.withItalic(true);
                default -> style.withColor(format);
            };
        }
        return style;
    }
}
