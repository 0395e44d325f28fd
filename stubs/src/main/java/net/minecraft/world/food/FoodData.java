// Stand-in for the game (Minecraft 1.21.4): a player's hunger, saturation and exhaustion, with the game's rules:
// exhaustion is capped at 40, and each 4.0 of it costs a point of saturation, or of hunger when none is left.
package net.minecraft.world.food;

import net.minecraft.server.level.ServerPlayer;

public class FoodData {

    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustionLevel;

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
        saturationLevel = Math.min(saturationLevel + food.saturation(), foodLevel);
    }

    public void addExhaustion(float exhaustion) {
        this.exhaustionLevel = Math.min(this.exhaustionLevel + exhaustion, 40.0f);
    }

    public void tick(ServerPlayer player) {
        if (exhaustionLevel > 4.0f) {
            exhaustionLevel -= 4.0f;
            if (saturationLevel > 0) {
                saturationLevel = Math.max(saturationLevel - 1.0f, 0);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }

    public float getExhaustionLevel() {
        return exhaustionLevel;
    }
}
