// Stand-in for the game (Minecraft 1.21.4): finds the entity a projectile's path runs into.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {

    private ProjectileUtil() {
    }

    /**
     * Of the entities in the area other than the projectile that pass the filter, the one whose box, grown by 0.3,
     * the segment from..to enters first; null if none.
     */
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area,
            Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        for (Entity entity : level.getAllEntities()) {
            if (entity == projectile || !entity.getBoundingBox().intersects(area) || !filter.test(entity)) {
                continue;
            }
            Optional<Vec3> point = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (point.isPresent() && (nearest == null
                    || point.get().subtract(from).length() < nearest.getLocation().subtract(from).length())) {
                nearest = new EntityHitResult(entity, point.get());
            }
        }
        return nearest;
    }
}
