package pl.bralanix.realism_tweaks.api;

/**
 * RealismTweaks — interfejs rozszerzenia klasy FoodData
 */
public interface RTFoodDataExt {

    /**
     * Aplikuje mnożnik do wartości głodu odnawianej przez posiłek.
     *
     * @param originalHungerHeal Bazowa wartość odnowienia głodu
     * @param multiplier Wartość mnożnika
     */
    void rt$applyFoodHungerMultiplier(int originalHungerHeal, float multiplier);
}
