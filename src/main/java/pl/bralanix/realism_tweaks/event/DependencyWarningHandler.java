/*
 * When the helper library is not loaded, each player who logs in gets a block of styled chat
 * lines, only once per player until the cache is cleared. The join handler records the player's
 * UUID in a shared set. It then schedules sendWarningMessage three seconds later with the server
 * as executor, so the messages are sent on the server thread. The message has a banner, a title,
 * the missing dependency, two consequences, and a clickable line that opens a download page with
 * hover text.
 */
package pl.bralanix.realism_tweaks.event;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import pl.bralanix.realism_tweaks.RealismTweaks;

/**
 * Handles dependency warning messages for players when critical dependencies are missing.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public final class DependencyWarningHandler {

  private DependencyWarningHandler() {
  }

  /**
   * Holds the UUIDs already warned. Entries are added only on login and removed only all at once
   * by clearWarningCache, so a player who rejoins is not warned again.
   */
  private static final Set<UUID> WARNED_PLAYERS = new HashSet<>();

  /**
   * Sends warning message to players when they join if critical dependency is missing.
   */
  @SubscribeEvent
  public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
    // Only warn if library is NOT loaded and we haven't warned this player yet
    if (RealismTweaks.isLibraryLoaded()) return;
    // Only server-side players are warned. The library check runs before this, so nothing is
    // tracked when the library is present.
    if (!(event.getEntity() instanceof ServerPlayer player)) return;

    UUID playerUUID = player.getUUID();
    // A player already in the set returns here, before anything is scheduled.
    if (WARNED_PLAYERS.contains(playerUUID)) return;

    // The player is marked before the delay, so a second login within the three seconds does not
    // queue another warning.
    WARNED_PLAYERS.add(playerUUID);

    // Wait 3 seconds to ensure player is fully loaded in, then send on the server thread
    CompletableFuture.delayedExecutor(3, TimeUnit.SECONDS, player.getServer())
        .execute(() -> sendWarningMessage(player));
  }

  /**
   * Sends the dependency warning message to the player.
   */
  private static void sendWarningMessage(ServerPlayer player) {
    // Create the warning message with cinematic styling
    player.sendSystemMessage(Component.literal("")
                                      .append(Component.literal("═══════════════════════════════════════")
                                                       .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)));

    // Three appended pieces keep the warning signs yellow and the title red on one chat line.
    player.sendSystemMessage(Component.literal("⚠ ")
                                      .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)
                                      .append(Component.literal("REALISM TWEAKS WARNING")
                                                       .withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
                                      .append(Component.literal(" ⚠").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)));

    // Blank lines separate the header, the details and the link.
    player.sendSystemMessage(Component.empty());

    // Each appended piece carries its own style, so only the library name and "NOT INSTALLED"
    // stand out from the white text.
    player.sendSystemMessage(Component.literal("Required dependency ")
                                      .withStyle(ChatFormatting.WHITE)
                                      .append(Component.literal("'Realism Tweaks Lib'")
                                                       .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
                                      .append(Component.literal(" is ").withStyle(ChatFormatting.WHITE))
                                      .append(Component.literal("NOT INSTALLED")
                                                       .withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
                                      .append(Component.literal("!").withStyle(ChatFormatting.WHITE)));

    player.sendSystemMessage(Component.literal("• ").withStyle(ChatFormatting.GRAY)
                                      .append(Component.literal("Some features may not work correctly")
                                                       .withStyle(ChatFormatting.YELLOW)));

    player.sendSystemMessage(Component.literal("• ").withStyle(ChatFormatting.GRAY)
                                      .append(Component.literal("Heavy Anvil feature will be disabled")
                                                       .withStyle(ChatFormatting.YELLOW)));

    player.sendSystemMessage(Component.empty());

    // Clickable download link - directly to the mod page
    Component downloadLink = Component.literal("[CLICK HERE TO DOWNLOAD]")
                                       .setStyle(Style.EMPTY.withColor(ChatFormatting.GREEN)
                                                            .withBold(true)
                                                            .withUnderlined(true)
                                                            .withClickEvent(new ClickEvent(
                                                                ClickEvent.Action.OPEN_URL,
                                                                "https://modrinth.com/mod/realism-tweaks-tag-lib"
                                                            ))
                                                            .withHoverEvent(new HoverEvent(
                                                                HoverEvent.Action.SHOW_TEXT,
                                                                Component.literal("Click to open download page").withStyle(
                                                                    ChatFormatting.AQUA)
                                                            )));

    // downloadLink keeps its own Style with the click and hover events, so only the bracketed text
    // is clickable, not the arrow or the prompt.
    player.sendSystemMessage(Component.literal("➤ ")
                                      .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                                      .append(Component.literal("Please install: ").withStyle(ChatFormatting.WHITE))
                                      .append(downloadLink));

    // The closing banner repeats the opening one.
    player.sendSystemMessage(Component.literal("")
                                      .append(Component.literal("═══════════════════════════════════════")
                                                       .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)));
  }

  /**
   * Clears warning tracking for all players.
   */
  public static void clearWarningCache() {
    // Empties the set, so while the library is still missing every player is warned again on their
    // next login.
    WARNED_PLAYERS.clear();
  }
}
