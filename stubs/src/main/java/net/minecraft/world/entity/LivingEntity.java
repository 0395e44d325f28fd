// Stand-in for the game (Minecraft 1.21.4): an entity with health that falls with gravity, takes damage by the
// game's rules (fall damage = ceil((distance - 3) x multiplier); 20 ticks of invulnerability after a hit, in
// which only the part above the last hit counts) and uses items (food takes 32 ticks).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {

    public int hurtTime;

    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health = getMaxHealth();
    private float lastHurt;
    private DamageSource lastDamageSource;
    private ItemStack useItem;
    private int useItemRemaining;

    protected LivingEntity(String type, Level level) {
        super(type, level);
        width = 0.6;
        height = 1.8;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * This is fixed at 20 here, while the game reads the max health attribute, so modifiers and
     * effects never change it.
     */
    public float getMaxHealth() {
        return 20.0f;
    }

    public boolean isHurt() {
        return health > 0 && health < getMaxHealth();
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public CombatTracker getCombatTracker() {
        return combatTracker;
    }

    /**
     * Unlike the game, no armour, enchantment, effect or absorption reduces the amount, and no
     * NeoForge damage events are posted.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            float above = amount - lastHurt;
            lastHurt = amount;
            amount = above;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            hurtTime = 10;
        }
        lastDamageSource = source;
        combatTracker.recordDamage(source, amount);
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /**
     * This is empty here, while in the game dying posts NeoForge's LivingDeathEvent and drops the
     * mob's loot.
     */
    protected void die(DamageSource source) {
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0f) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    public void startUsingItem(ItemStack stack) {
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
        useItem = useItemRemaining > 0 ? stack : null;
    }

    public boolean isUsingItem() {
        return useItem != null;
    }

    /** Finishes using the item; NeoForge then posts LivingEntityUseItemEvent.Finish with the stack as it was. */
    protected void completeUsingItem() {
        ItemStack stack = useItem;
        ItemStack before = stack.copy();
        useItem = null;
        stack.getItem().finishUsingItem(stack, level(), this);
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before));
    }

    @Override
    public void tick() {
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (useItem != null && --useItemRemaining <= 0) {
            completeUsingItem();
        }
        super.tick();
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(new Vec3(motion.x, (motion.y - 0.08) * 0.98, motion.z));
    }
}
