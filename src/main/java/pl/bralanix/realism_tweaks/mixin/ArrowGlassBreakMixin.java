package pl.bralanix.realism_tweaks.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Mixin to AbstractArrow that makes arrows break glass blocks.
 *
 * This mixin:
 * 1. Checks for breakable blocks ahead during arrow flight (when fast enough)
 * 2. Breaks glass when arrows hit it with sufficient velocity and reduces their speed
 * 3. Applies random trajectory deviation after breaking glass ahead of the arrow
 */
@Mixin(AbstractArrow.class)
public abstract class ArrowGlassBreakMixin {

    @Unique
    private static final String TAG_LIB_NS = "realism_tweaks_lib";

    @Unique
    private static final TagKey<Block> BREAKABLE_BY_ARROW = TagKey.create(
        Registries.BLOCK,
        ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_arrow")
    );

    /** Velocity reduction factor: 60% retained, 40% lost per block */
    @Unique
    private static final double VELOCITY_REDUCTION_FACTOR = 0.6;

    /** Minimum velocity (blocks/tick) to break glass */
    @Unique
    private static final double MIN_VELOCITY_TO_BREAK = 0.5;

    /** Look-ahead distance multiplier (check 2 ticks worth of movement) */
    @Unique
    private static final double LOOK_AHEAD_MULTIPLIER = 2.0;

    @Shadow
    protected abstract boolean canHitEntity(Entity target);

    /**
     * Check for glass blocks ahead and break them before collision detection.
     * This handles the case where fast arrows would pass the block
     * without triggering onHitBlock.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void realismTweaks$checkGlassAhead(CallbackInfo ci) {
        // Check if feature is enabled in config
        if (!RealismTweaksConfig.isArrowGlassBreakingEnabled()) return;

        // The cast through Object is needed because the mixin class is not itself a subtype of
        // AbstractArrow.
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        Level level = arrow.level();

        // Blocks are broken only on the server; the client sees the change through normal block
        // updates.
        if (level.isClientSide()) return;

        Vec3 velocity = arrow.getDeltaMovement();
        double speed = velocity.length();

        // Skip if arrow is too slow to break anything
        if (speed < MIN_VELOCITY_TO_BREAK) return;

        // Raycast ahead to check for blocks
        Vec3 currentPos = arrow.position();
        // Looks two ticks ahead so a fast arrow can't skip past a pane in one step. At 3
        // blocks/tick the ray covers 6 blocks.
        Vec3 lookAheadPos = currentPos.add(velocity.scale(LOOK_AHEAD_MULTIPLIER));

        // COLLIDER only reports blocks with a collision shape, and Fluid.NONE lets the ray pass
        // through water.
        BlockHitResult hitResult = level.clip(new ClipContext(
            currentPos,
            lookAheadPos,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            arrow
        ));

        if (hitResult.getType() != HitResult.Type.BLOCK) return;

        BlockPos hitPos = hitResult.getBlockPos();
        BlockState hitState = level.getBlockState(hitPos);

        // Only break blocks in our tag
        if (!hitState.is(BREAKABLE_BY_ARROW)) return;

        // Calculate position just before hitting the block
        Vec3 hitLocation = hitResult.getLocation();
        // A mob on the way to the glass is hit first: vanilla's own tick takes that hit, and the
        // arrow is not moved past the mob.
        if (ProjectileUtil.getEntityHitResult(level, arrow, currentPos, hitLocation,
            arrow.getBoundingBox().expandTowards(hitLocation.subtract(currentPos)).inflate(1.0),
            this::canHitEntity) != null) return;
        // The hit face's normal points back toward the arrow, so stepping 0.1 along it leaves the
        // arrow just outside the pane, short of the block's space.
        Vec3 normal = Vec3.atLowerCornerOf(hitResult.getDirection().getUnitVec3i());
        Vec3 adjustedPos = hitLocation.add(normal.scale(0.1));

        // Move arrow slightly before collision
        arrow.setPos(adjustedPos.x, adjustedPos.y, adjustedPos.z);

        // Break the block
        level.destroyBlock(hitPos, false);
        // Pitch varies randomly between 0.8 and 1.2 so repeated breaks don't sound identical.
        level.playSound(null, hitPos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS, 1.0f,
            0.8f + level.random.nextFloat() * 0.4f);

        // Reduce velocity after breaking glass (arrow goes through, but slower)
        Vec3 reducedVelocity = velocity.scale(VELOCITY_REDUCTION_FACTOR);
        arrow.setDeltaMovement(reducedVelocity);

        // Add random trajectory deviation after breaking glass
        double deviation = 0.02;
        // Each axis gets a nudge in [-0.01, 0.01), added after the 60% slowdown.
        Vec3 randomDeviation = new Vec3(
            (level.random.nextDouble() - 0.5) * deviation,
            (level.random.nextDouble() - 0.5) * deviation,
            (level.random.nextDouble() - 0.5) * deviation
        );
        arrow.setDeltaMovement(reducedVelocity.add(randomDeviation));
    }

    /**
     * Cancels only when the pane breaks. Slower arrows fall through to the normal hit and stick
     * into the glass.
     */
    @Inject(method = "onHitBlock", at = @At("HEAD"), cancellable = true)
    private void realismTweaks$onHitGlass(BlockHitResult result, CallbackInfo ci) {
        // Check if feature is enabled in config
        if (!RealismTweaksConfig.isArrowGlassBreakingEnabled()) return;

        AbstractArrow arrow = (AbstractArrow) (Object) this;
        Level level = arrow.level();

        if (level.isClientSide()) return;

        BlockPos pos = result.getBlockPos();
        BlockState state = level.getBlockState(pos);

        // Only break blocks in our tag, ignore all others
        if (!state.is(BREAKABLE_BY_ARROW)) return;

        Vec3 velocity = arrow.getDeltaMovement();
        double speed = velocity.length();

        // Only break glass if arrow has sufficient velocity
        if (speed >= MIN_VELOCITY_TO_BREAK) {
            // Break the glass
            level.destroyBlock(pos, false);
            level.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS, 1.0f,
                0.8f + level.random.nextFloat() * 0.4f);

            // Reduce velocity after breaking glass (retain 60%)
            Vec3 reducedVelocity = velocity.scale(VELOCITY_REDUCTION_FACTOR);
            // Each pane cuts speed to 60%, so panes stop breaking at the threshold. An arrow at
            // 1.0 breaks two (1.0, then 0.6) and drops to 0.36, under 0.5.
            arrow.setDeltaMovement(reducedVelocity);

            // Cancel default hit behavior (don't stick into glass)
            ci.cancel();
        }
    }
}
