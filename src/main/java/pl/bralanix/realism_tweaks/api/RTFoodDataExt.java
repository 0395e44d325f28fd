package pl.bralanix.realism_tweaks.api;

/**
 * RealismTweaks — interfejs rozszerzenia klasy FoodData
 */
public interface RTFoodDataExt {

    /**
     * Aplikuje mnożnik głodu z posiłku na podany czas.
     *
     * @param ticks Czas trwania efektu (w tickach)
     * @param multiplier Wartość mnożnika
     */
    void rt$applyFoodHungerMultiplier(int ticks, float multiplier);
}
