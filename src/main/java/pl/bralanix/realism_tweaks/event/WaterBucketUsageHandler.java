/*
 * Records a timestamp in WaterFallDeathHandler when a player right-clicks a block while holding a
 * water bucket and has fallen more than three blocks. A death context recorded within the next
 * three seconds is then flagged as a bucket use.
 */
package pl.bralanix.realism_tweaks.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import pl.bralanix.realism_tweaks.RealismTweaks;

/**
 * Handles water bucket usage detection for fall death message enhancements.
 */
@EventBusSubscriber(modid = RealismTweaks.MODID, bus = EventBusSubscriber.Bus.GAME)
public final class WaterBucketUsageHandler {

  private WaterBucketUsageHandler() {
  }

  @SubscribeEvent
  public static void onPlayerUseItem(PlayerInteractEvent.RightClickBlock event) {
    if (!(event.getEntity() instanceof Player player)) return;

    ItemStack itemStack = event.getItemStack();

    if (itemStack.is(Items.WATER_BUCKET)) {
      // Drops of three blocks or less are not recorded.
      if (player.fallDistance > 3) {
        WaterFallDeathHandler.recordWaterBucketUsage(player);
      }
    }
  }
}
