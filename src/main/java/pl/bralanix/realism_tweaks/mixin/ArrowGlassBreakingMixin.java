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
 * Mixin target:
 * - path: net.minecraft.world.entity.projectile.AbstractArrow
 * - type: class
 *
 * Purpose:
 *   Allows arrows to break glass blocks (tag: realism_tweaks_lib:breakable_by_arrow).
 *   - On hit: destroys block without drops, reduces speed by 40%, passes through with deviation
 *   - Slow arrows (speed below MIN_VELOCITY_TO_BREAK): left to vanilla handling
 *
 * Hooks:
 *   - @Inject tick(CallbackInfo): checks for glass collision ahead every tick (before vanilla
 *     collision detection has a chance to bounce the arrow off the glass)
 *   - @Inject onHitBlock(BlockHitResult, CallbackInfo): breaks glass on direct hit (backup)
 *
 * Config:
 *   RealismTweaksConfig.isArrowGlassBreakingEnabled()
 */
@Mixin(AbstractArrow.class)
public abstract class ArrowGlassBreakingMixin {

    /**
     * Breakable blocks are chosen by block tags under this namespace, so the list comes from data
     * files rather than code.
     */
    @Unique private static final String TAG_LIB_NS = "realism_tweaks_lib";
    @Unique private static final TagKey<Block> BREAKABLE_BY_ARROW =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(TAG_LIB_NS, "breakable_by_arrow"));

    // Velocity loss when passing through glass
    @Unique private static final double VELOCITY_REDUCTION_FACTOR = 0.6; // retain 60% of speed throughout
    /**
     * Compared against the length of the per-tick velocity vector, in blocks per tick.
     */
    @Unique private static final double MIN_VELOCITY_TO_BREAK = 0.5; // minimum speed needed to break glass
    /**
     * The ray covers twice this tick's movement, so glass up to two ticks away is found early. At
     * 1.5 blocks per tick it reaches 3 blocks ahead.
     */
    @Unique private static final double LOOK_AHEAD_MULTIPLIER = 2.0; // how far ahead to check

    @Shadow protected abstract boolean canHitEntity(Entity target);

    /**
     * Checks for breakable blocks ahead every tick, before vanilla collision detection.
     * This prevents vanilla from bouncing the arrow off the glass.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void realismTweaks$checkGlassAhead(CallbackInfo ci) {
        if (!RealismTweaksConfig.isArrowGlassBreakingEnabled()) return;

        AbstractArrow arrow = (AbstractArrow) (Object) this;
        Level level = arrow.level();
        // Blocks are only broken and sounds only played on the server side.
        if (level.isClientSide()) return;

        Vec3 velocity = arrow.getDeltaMovement();
        double speed = velocity.length();

        // Only check if moving fast enough to break through
        if (speed < MIN_VELOCITY_TO_BREAK) return;

        // Check if there's glass ahead in the next few ticks
        Vec3 currentPos = arrow.position();
        Vec3 lookAheadPos = currentPos.add(velocity.scale(LOOK_AHEAD_MULTIPLIER));

        // COLLIDER shapes with fluids ignored, so water does not stop the ray and blocks are hit
        // by their collision box.
        BlockHitResult hitResult = level.clip(new ClipContext(
                currentPos, lookAheadPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                arrow
        ));

        // Found block in the way?
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return;
        }

        BlockPos hitPos = hitResult.getBlockPos();
        BlockState hitState = level.getBlockState(hitPos);

        if (!hitState.is(BREAKABLE_BY_ARROW)) {
            return; // Not glass, let vanilla handle it
        }

        // This is glass - break it before vanilla can bounce us
        Vec3 hitLocation = hitResult.getLocation();
        // A mob on the way to the glass is hit first: vanilla's own tick takes that hit, and the
        // arrow is not moved past the mob.
        if (ProjectileUtil.getEntityHitResult(level, arrow, currentPos, hitLocation,
                arrow.getBoundingBox().expandTowards(hitLocation.subtract(currentPos)).inflate(1.0),
                this::canHitEntity) != null) return;
        // Unit vector of the face that was hit, pointing out of the block toward where the ray
        // started.
        Vec3 normal = Vec3.atLowerCornerOf(hitResult.getDirection().getUnitVec3i());

        // Position arrow at the hit point
        Vec3 adjustedPos = hitLocation.add(normal.scale(0.1));
        // Placed 0.1 blocks out from the hit face, on the near side of the block that is about to
        // be removed.
        arrow.setPos(adjustedPos.x, adjustedPos.y, adjustedPos.z);

        // Break the glass
        level.destroyBlock(hitPos, false);

        // Play sound
        level.playSound(null, hitPos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS,
                1.0f, 0.8f + level.random.nextFloat() * 0.4f);

        // Reduce velocity by retaining 60% (passing through glass reduces speed)
        Vec3 reducedVelocity = velocity.scale(VELOCITY_REDUCTION_FACTOR);
        arrow.setDeltaMovement(reducedVelocity);

        // Add small random deviation from the original path
        double deviation = 0.02; // small perpendicular offset
        // Each axis gets an offset in [-0.01, 0.01). This call overwrites the reduced velocity set
        // just above with the reduced velocity plus this offset.
        Vec3 randomDeviation = new Vec3(
                (level.random.nextDouble() - 0.5) * deviation,
                (level.random.nextDouble() - 0.5) * deviation,
                (level.random.nextDouble() - 0.5) * deviation
        );
        arrow.setDeltaMovement(reducedVelocity.add(randomDeviation));
    }

    /**
     * Backup: breaks glass on direct block hit (in case tick injection missed it).
     */
    @Inject(method = "onHitBlock", at = @At("HEAD"), cancellable = true)
    private void realismTweaks$onHitGlass(BlockHitResult result, CallbackInfo ci) {
        if (!RealismTweaksConfig.isArrowGlassBreakingEnabled()) return;

        AbstractArrow arrow = (AbstractArrow) (Object) this;
        Level level = arrow.level();
        if (level.isClientSide()) return;

        BlockPos pos = result.getBlockPos();
        BlockState state = level.getBlockState(pos);

        // Untagged blocks fall through to the vanilla hit handling unchanged.
        if (!state.is(BREAKABLE_BY_ARROW)) return;

        Vec3 velocity = arrow.getDeltaMovement();
        double speed = velocity.length();

        // Arrows slower than the threshold keep the vanilla hit on glass. The check comes after
        // the tag test, so only tagged blocks reach it.
        if (speed < MIN_VELOCITY_TO_BREAK) return;

        // Break glass without drops, reduce velocity by 40%
        level.destroyBlock(pos, false);
        level.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS,
                1.0f, 0.8f + level.random.nextFloat() * 0.4f);

        // Reduce velocity by retaining 60%
        arrow.setDeltaMovement(velocity.scale(VELOCITY_REDUCTION_FACTOR));

        // Don't let vanilla handle the hit (we want passthrough, not bounce)
        ci.cancel();
    }
}
