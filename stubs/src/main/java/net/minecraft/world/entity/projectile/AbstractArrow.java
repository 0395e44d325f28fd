// Stand-in for the game (Minecraft 1.21.4): an arrow. Each tick it clips from its position to position + velocity;
// a living entity on the way up to the block hit takes ceil(speed x 2) and the arrow is gone, else a block hit calls
// onHitBlock, where the game sticks it in the block. Unless stuck, it then moves, slowed by drag (0.99) and pulled by
// gravity (0.05).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {

    private boolean inGround;

    protected AbstractArrow(String type, Level level, double x, double y, double z) {
        super(type, level);
        setPos(x, y, z);
    }

    /** Sets off in the direction (x, y, z) at the speed velocity, in blocks per tick. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    public boolean isInGround() {
        return inGround;
    }

    @Override
    public void tick() {
        if (inGround) {
            return;
        }
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        BlockHitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.getType() == HitResult.Type.BLOCK) {
            to = hit.getLocation();
        }
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level(), this, from, to,
                getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0), this::canHitEntity);
        if (entityHit != null) {
            entityHit.getEntity().hurt(damageSources().arrow(), (float) Math.ceil(getDeltaMovement().length() * 2));
            discard();
            return;
        }
        if (hit.getType() == HitResult.Type.BLOCK) {
            onHitBlock(hit);
        }
        if (!inGround) {
            Vec3 motion = getDeltaMovement();
            setPos(position().x + motion.x, position().y + motion.y, position().z + motion.z);
            setDeltaMovement(motion.scale(0.99).add(0, -0.05, 0));
        }
    }

    protected boolean canHitEntity(Entity target) {
        return target instanceof LivingEntity;
    }

    protected void onHitBlock(BlockHitResult result) {
        Vec3 at = result.getLocation();
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }
}
