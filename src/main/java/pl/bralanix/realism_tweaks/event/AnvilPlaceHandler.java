/*
 * Runs on each entity block placement on the server. When the feature switch is on and the placed
 * block is in the anvil tag, the block directly below is destroyed if it carries one of two
 * library tags: one breaks it with drops and the other without. Blocks in neither tag stay.
 */
package pl.bralanix.realism_tweaks.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Breaks soft blocks directly beneath an anvil when the anvil is placed.
 * Which blocks break (with or without drops) is controlled by block tags.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public final class AnvilPlaceHandler {

  private AnvilPlaceHandler() {
  }

  private static final String TAG_LIB_NS = "realism_tweaks_lib";

  private static final TagKey<Block> ANVILS_TAG = BlockTags.ANVIL;

  private static final TagKey<Block> BREAKABLE_BY_ANVIL_DROP = TagKey.create(
      Registries.BLOCK,
      ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_anvil_drop")
  );

  private static final TagKey<Block> BREAKABLE_BY_ANVIL_NO_DROP = TagKey.create(
      Registries.BLOCK,
      ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_anvil_no_drop")
  );

  @SubscribeEvent
  public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
    // The config is read first, so a disabled feature does no world lookups.
    if (!RealismTweaksConfig.isAnvilProtectionEnabled()) return;
    // The cast assumes the event's level is a full Level, which destroyBlock needs.
    Level level = (Level) event.getLevel();
    // Returns on the client, so only the server destroys the block.
    if (level.isClientSide()) return;

    BlockState placedState = event.getPlacedBlock();

    if (!placedState.is(ANVILS_TAG))
      return;

    BlockPos belowPos = event.getPos().below();
    BlockState belowState = level.getBlockState(belowPos);

    // The drop tag is checked first, so a block in both tags breaks with drops.
    if (belowState.is(BREAKABLE_BY_ANVIL_DROP)) {
      level.destroyBlock(belowPos, true);
    } else if (belowState.is(BREAKABLE_BY_ANVIL_NO_DROP)) {
      level.destroyBlock(belowPos, false);
    }
  }
}
