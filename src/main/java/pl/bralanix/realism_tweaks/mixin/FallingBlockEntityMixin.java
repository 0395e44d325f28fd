package pl.bralanix.realism_tweaks.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Mixin target:
 * - path: net.minecraft.world.entity.item.FallingBlockEntity
 * - type: class
 *
 * Purpose:
 *   Allows falling anvils to crush configurable blocks. Once the anvil falls faster than
 *   MIN_FALLING_VELOCITY, the block directly below it is destroyed if it is marked with a tag.
 *
 *   Two tiers of blocks are supported:
 *   - realism_tweaks_lib:breakable_by_falling_anvil_drop (drops the block as an item)
 *   - realism_tweaks_lib:breakable_by_falling_anvil_no_drop (destroys without dropping)
 *
 * Hooks:
 *   - @Inject head of tick: perform collision checks below before movement
 */
@Mixin(FallingBlockEntity.class)
public abstract class FallingBlockEntityMixin {

    /**
     * The block this entity carries. Only anvils pass the check below; other falling blocks are
     * ignored.
     */
    @Shadow private BlockState blockState;

    @Unique private static final String TAG_LIB_NS = "realism_tweaks_lib";
    /**
     * MIN_FALLING_VELOCITY is negative because y falls downward. Only a downward speed faster than
     * 0.08 per tick counts: -0.1 passes, -0.05 and -0.08 do not.
     */
    @Unique private static final double MIN_FALLING_VELOCITY = -0.08;

    @Unique private static final TagKey<Block> BREAKABLE_BY_FALLING_ANVIL_DROP =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_falling_anvil_drop"));
    @Unique private static final TagKey<Block> BREAKABLE_BY_FALLING_ANVIL_NO_DROP =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_falling_anvil_no_drop"));

    /**
     * Runs at tick head, before the entity moves this tick, so the block below is removed before
     * the anvil can land on it.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void realismTweaks$breakBlocksUnderFallingAnvil(CallbackInfo ci) {
        // Crushing is gated by isAnvilProtectionEnabled.
        if (!RealismTweaksConfig.isAnvilProtectionEnabled()) return;

        FallingBlockEntity self = (FallingBlockEntity) (Object) this;
        Level level = self.level();
        if (level.isClientSide()) return;

        // Only for anvils
        if (!this.blockState.is(BlockTags.ANVIL)) return;

        // Must be falling fast enough
        if (self.getDeltaMovement().y() >= MIN_FALLING_VELOCITY) return;

        // Only the single block directly under the entity's block position is checked each tick.
        BlockPos belowPos = self.blockPosition().below();
        BlockState belowState = level.getBlockState(belowPos);

        // The drop tag is tested first, so a block in both tags drops as an item.
        if (belowState.is(BREAKABLE_BY_FALLING_ANVIL_DROP)) {
            level.destroyBlock(belowPos, true);
        } else if (belowState.is(BREAKABLE_BY_FALLING_ANVIL_NO_DROP)) {
            level.destroyBlock(belowPos, false);
        }
    }

}
