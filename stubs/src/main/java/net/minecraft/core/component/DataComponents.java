// Stand-in for the game (Minecraft 1.21.4): the data components that items carry.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;

public final class DataComponents {

    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();

    private DataComponents() {
    }
}
