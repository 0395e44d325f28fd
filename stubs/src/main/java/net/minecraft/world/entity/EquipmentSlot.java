// Stand-in for the game (Minecraft 1.21.4): where a player holds or wears an item.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
