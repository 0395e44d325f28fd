package pl.bralanix.realism_tweaks.event;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import pl.bralanix.realism_tweaks.food.FoodTiers;

/**
 * Adds tier information to food item tooltips.
 * Shows tier letter, multiplier, and duration for configured foods.
 *
 * <p>Note: Color values come from {@link FoodTiers.TierInfo#hexColor()}.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public final class FoodTierTooltipHandler {

  // ==================== CONSTANTS ====================

  private static final int SECONDS_PER_MINUTE = 60;
  /**
   * The game runs at 20 ticks per second; formatDuration relies on this to turn ticks into
   * seconds.
   */
  private static final int TICKS_PER_SECOND = 20;

  // ==================== CONSTRUCTOR ====================

  private FoodTierTooltipHandler() {
  }

  // ==================== EVENT HANDLER ====================

  /**
   * Adds tier tooltips to food items that have configured tiers.
   *
   * @param event The item tooltip event from NeoForge
   */
  @SubscribeEvent
  public static void onTooltip(ItemTooltipEvent event) {
    ItemStack stack = event.getItemStack();
    // Any item with a FoodTiers entry gets the lines, whether or not it has the food component;
    // items without a tier get none.
    FoodTiers.get(stack.getItem()).ifPresent(info -> addTierTooltips(event, info));
  }

  // ==================== TOOLTIP BUILDING ====================

  /**
   * Adds all tier-related tooltips to the tooltip list.
   */
  private static void addTierTooltips(ItemTooltipEvent event, FoodTiers.TierInfo info) {
    Style tierStyle = Style.EMPTY.withColor(TextColor.fromRgb(info.hexColor()));
    // A blank line separates the tier block from the tooltip lines already present.
    event.getToolTip().add(Component.empty());

    // The call order here sets the order of the lines in the tooltip.
    addTierBadge(event, info.letter(), tierStyle);
    addHungerUsage(event, info.multiplier(), tierStyle);
    addDuration(event, info.durationTicks(), tierStyle);
  }

  /**
   * Adds the tier badge line (e.g., "★ Food Tier: S").
   */
  private static void addTierBadge(ItemTooltipEvent event, String tier, Style style) {
    String icon = getTierIcon(tier);
    Component tooltip = Component.empty()
        .append(Component.literal(icon + " ").setStyle(style.withBold(true)))
        .append(Component.literal("Food Tier: ").withStyle(ChatFormatting.GRAY))
        .append(Component.literal(tier).setStyle(style.withBold(true)));

    event.getToolTip().add(tooltip);
  }

  /**
   * Adds the hunger usage line.
   */
  private static void addHungerUsage(ItemTooltipEvent event, float multiplier, Style style) {
    // A multiplier below 1 means slower hunger. For example, 0.8 gives delta 20 and shows "−20%
    // (slower hunger)", and 1.25 gives delta -25 and shows "+25% (faster hunger)".
    float delta = (1.0f - multiplier) * 100.0f;
    // Sign and wording use the unrounded delta, so 0.996 gives delta 0.4 and shows "−0% (slower
    // hunger)".
    int percent = Math.round(Math.abs(delta));
    String sign = getSign(delta);
    String effect = getEffectDescription(delta);

    Component tooltip = Component.empty()
        .append(Component.literal("  ▸ ").withStyle(ChatFormatting.DARK_GRAY))
        .append(Component.literal("Hunger Rate: ").withStyle(ChatFormatting.GRAY))
        .append(Component.literal(sign + percent + "%").setStyle(style.withBold(true)))
        .append(Component.literal(" (" + effect + ")").withStyle(ChatFormatting.ITALIC).withStyle(ChatFormatting.GRAY));

    event.getToolTip().add(tooltip);
  }

  /**
   * Adds the duration line.
   */
  private static void addDuration(ItemTooltipEvent event, int durationTicks, Style style) {
    String formattedTime = formatDuration(durationTicks);
    Component tooltip = Component.empty()
        .append(Component.literal("  ▸ ").withStyle(ChatFormatting.DARK_GRAY))
        .append(Component.literal("Effect Duration: ").withStyle(ChatFormatting.GRAY))
        .append(Component.literal(formattedTime).setStyle(style.withBold(true)));

    event.getToolTip().add(tooltip);
  }

  // ==================== HELPER METHODS ====================

  /**
   * Determines the appropriate icon for a tier letter.
   *
   * @param tier The tier letter
   * @return The corresponding icon symbol
   */
  private static String getTierIcon(String tier) {
    // Letters are matched exactly, so lowercase or unknown tiers get the hollow circle.
    return switch (tier) {
      case "S" -> "★";
      case "A" -> "◆";
      case "B" -> "●";
      case "C" -> "▲";
      case "D" -> "■";
      default -> "○";
    };
  }

  /**
   * Determines the sign to prepend to the multiplier displayed.
   *
   * @param delta The percentage change in hunger rate (positive = slower, negative = faster)
   * @return "−" for positive delta (slower hunger), "+" for negative delta (faster hunger), "±" for 0
   */
  private static String getSign(float delta) {
    // The first string is the Unicode minus sign, not an ASCII hyphen.
    if (delta > 0) return "−";
    if (delta < 0) return "+";
    return "±";
  }

  /**
   * Gets the descriptive text for the hunger rate effect.
   *
   * @param delta The percentage change in hunger rate (positive = slower, negative = faster)
   * @return "slower hunger" for positive delta, "faster hunger" for negative delta, "neutral" for 0
   */
  private static String getEffectDescription(float delta) {
    if (delta > 0) return "slower hunger";
    if (delta < 0) return "faster hunger";
    return "neutral";
  }

  /**
   * Formats duration in ticks to human-readable time.
   */
  private static String formatDuration(int ticks) {
    // Integer division truncates. 1210 ticks is 60 s and shows "1m 00s", 30 ticks shows "1s", and
    // anything under 20 ticks shows "0s".
    int totalSeconds = ticks / TICKS_PER_SECOND;
    int minutes = totalSeconds / SECONDS_PER_MINUTE;
    int seconds = totalSeconds % SECONDS_PER_MINUTE;

    if (minutes > 0) {
      // Seconds are zero-padded only when minutes are shown, so 2500 ticks (125 s) gives "2m 05s".
      return String.format("%dm %02ds", minutes, seconds);
    } else {
      return String.format("%ds", seconds);
    }
  }
}
