package pl.bralanix.realism_tweaks.api;

/**
 * Provides access to player pressure-related values.
 */
public interface PressureAccessor {
    /**
     * Gets the calculated maximum air capacity.
     * @return The maximum air capacity
     */
    int realismTweaks$getCalculatedMaxAir();
}
