// Stand-in for the game (Minecraft 1.21.4): a component that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style = style.applyFormats(formats);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /** The game's translation format: %s and %n$s take the arguments, %% is a %, any other % stays. */
    private String translate() {
        Matcher format = ARGUMENT.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (format.find()) {
            String text = "%";
            if (format.group(2).equals("s")) {
                int index = format.group(1) != null ? Integer.parseInt(format.group(1)) - 1 : next++;
                // A missing argument becomes empty text here; in the game an out-of-range index
                // makes the format invalid and the raw text is shown.
                Object arg = index < args.length ? args[index] : "";
                text = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            format.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        return format.appendTail(out).toString();
    }
}
