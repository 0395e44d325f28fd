// Stand-in for the game (Minecraft 1.21.4): something in a level that moves by its velocity each tick. It falls
// onto solid blocks (no sideways collision), its fall distance grows while it falls and resets in water, and
// landing on a block calls causeFallDamage(fallDistance, 1.0, fall).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    public float fallDistance;
    public int invulnerableTime;
    /** The box's size across and up from the feet. */
    protected double width = 0.5;
    protected double height = 0.5;

    private final String type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean removed;

    protected Entity(String type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    protected void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Component getDisplayName() {
        return Component.translatable("entity.minecraft." + type);
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public AABB getBoundingBox() {
        return new AABB(position.x - width / 2, position.y, position.z - width / 2,
                position.x + width / 2, position.y + height, position.z + width / 2);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isInWater() {
        return level.getFluidState(blockPosition()).is(FluidTags.WATER);
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * The game's Entity.tick only runs the base tick and leaves moving to subclasses; this one
     * always moves.
     */
    public void tick() {
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        move();
    }

    /** Moves by the velocity, stopping on top of the first solid block it would fall into. */
    protected void move() {
        double fromY = position.y;
        Vec3 to = position.add(deltaMovement);
        double toY = to.y;
        onGround = false;
        for (int y = (int) Math.ceil(fromY) - 1; deltaMovement.y < 0 && y >= Math.floor(toY); y--) {
            if (y + 1 <= fromY && level.getBlockState(BlockPos.containing(to.x, y, to.z)).getBlock().isSolid()) {
                toY = y + 1;
                onGround = true;
                deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
                break;
            }
        }
        setPos(to.x, toY, to.z);
        if (isInWater()) {
            fallDistance = 0;
        } else if (onGround) {
            if (fallDistance > 0) {
                causeFallDamage(fallDistance, 1.0f, damageSources().fall());
            }
            fallDistance = 0;
        } else if (to.y < fromY) {
            fallDistance += (float) (fromY - to.y);
        }
    }
}
