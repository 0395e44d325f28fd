/*
 * When a server player finishes eating a food item that has a tier in FoodTiers, that tier's
 * duration in ticks and its multiplier are passed to the player's food data to apply the hunger
 * multiplier.
 */
package pl.bralanix.realism_tweaks.event;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import pl.bralanix.realism_tweaks.api.RTFoodDataExt;
import pl.bralanix.realism_tweaks.food.FoodTiers;

/**
 * Handles food hunger multiplier when player finishes eating.
 * Delegates to FoodTiers for the tier lookup.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public final class CookedFoodBonusHandler {

  @SubscribeEvent
  public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
    // Skips client-side players, so the multiplier is applied once, on the server.
    if (!(event.getEntity() instanceof ServerPlayer player)) return;

    ItemStack stack = event.getItem();
    if (!stack.has(DataComponents.FOOD)) return;

    // Food without a tier is left unchanged. The cast needs the player's food data to implement
    // RTFoodDataExt.
    FoodTiers.get(stack.getItem()).ifPresent(info ->
        ((RTFoodDataExt) player.getFoodData()).rt$applyFoodHungerMultiplier(
            info.durationTicks(), info.multiplier()
        )
    );
  }
}
