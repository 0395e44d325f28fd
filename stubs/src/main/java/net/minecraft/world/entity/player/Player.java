// Stand-in for the game (Minecraft 1.21.4): a player, with its hunger, the items it holds and wears, and what it
// is doing (sprinting, swimming, crouching, using an item).
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

    private final String name;
    private final FoodData foodData = new FoodData();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private boolean sprinting;
    private boolean swimming;
    private boolean shiftKeyDown;

    protected Player(Level level, String name) {
        super("player", level);
        this.name = name;
        // offline players get the UUID of their name, so one name is one player across logins
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
    }

    @Override
    public Component getDisplayName() {
        return Component.literal(name);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public void causeFoodExhaustion(float exhaustion) {
        foodData.addExhaustion(exhaustion);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS),
                getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return super.causeFallDamage(fallDistance, multiplier, source);
    }

    /** A melee hit: the target is hurt and the swing costs 0.1 exhaustion, as in the game. */
    public void attack(Entity target) {
        target.hurt(damageSources().playerAttack(this), 1.0f);
        causeFoodExhaustion(0.1f);
    }
}
