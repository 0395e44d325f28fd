/*
 * Maps a fixed set of vanilla food items to one of five tiers, each holding a letter, a duration
 * in ticks, a float multiplier and an RGB colour. The static initializer fills a private HashMap
 * once, at class load, through register. get is the only way to read it and returns an empty
 * Optional for any item not listed. The map is not changed after the static block, and no item is
 * registered twice.
 */
package pl.bralanix.realism_tweaks.food;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class FoodTiers {

    /**
     * Holds only static members, so the constructor is private to block instances.
     */
    private FoodTiers() {}

    // Kolory RGB przypisane do poszczególnych rang żywności
    private static final int GOLD_HEX    = 0xFFD700;
    private static final int GREEN_HEX   = 0x00C853;
    private static final int YELLOW_HEX  = 0xFFEB3B;
    private static final int ORANGE_HEX  = 0xFFA000;
    private static final int RED_HEX     = 0xF44336;

    /**
     * Informacja o tierze żywności.
     * - letter: oznaczenie jakości (np. "S", "A", "B"...)
     * - durationTicks: czas trwania efektu (w tickach)
     * - multiplier: wpływ na głód
     * - hexColor: kolor RGB
     */
    public record TierInfo(String letter, int durationTicks, float multiplier, int hexColor) {}

    // Skale potraw z różnymi właściwościami
    public static final TierInfo S = new TierInfo("S", 6000, 0.6f, GOLD_HEX);
    public static final TierInfo A = new TierInfo("A", 4800, 0.8f, GREEN_HEX);
    /**
     * B is the only tier with a zero duration, and its multiplier is exactly 1.0; from S to D the
     * multiplier rises from 0.6 to 1.5, while the durations of the other four fall from 6000 to
     * 1800 ticks.
     */
    public static final TierInfo B = new TierInfo("B", 0,    1.0f, YELLOW_HEX);
    public static final TierInfo C = new TierInfo("C", 2400, 1.25f, ORANGE_HEX);
    public static final TierInfo D = new TierInfo("D", 1800, 1.5f, RED_HEX);

    // Mapa przypisująca przedmioty do skal tier'ów
    private static final Map<Item, TierInfo> MAP = new HashMap<>();

    static {
        // === S-TIER ===
        register(Items.ENCHANTED_GOLDEN_APPLE, S);
        register(Items.MUSHROOM_STEW, S);
        register(Items.RABBIT_STEW, S);

        // === A-TIER ===
        register(Items.GOLDEN_APPLE, A);
        register(Items.COOKED_PORKCHOP, A);
        register(Items.COOKED_MUTTON, A);
        register(Items.GOLDEN_CARROT, A);
        register(Items.BAKED_POTATO, A);
        register(Items.COOKED_BEEF, A);
        register(Items.COOKED_CHICKEN, A);
        register(Items.COOKED_RABBIT, A);
        register(Items.COOKED_COD, A);
        register(Items.COOKED_SALMON, A);
        register(Items.BEETROOT_SOUP, A);

        // === B-TIER ===
        register(Items.APPLE, B);
        register(Items.MELON_SLICE, B);
        register(Items.GLOW_BERRIES, B);
        register(Items.CARROT, B);
        register(Items.POTATO, B);
        register(Items.BEETROOT, B);
        register(Items.DRIED_KELP, B);
        register(Items.BREAD, B);
        register(Items.COOKIE, B);
        register(Items.CAKE, B);
        register(Items.PUMPKIN_PIE, B);

        // === C-TIER ===
        register(Items.BEEF, C);
        register(Items.PORKCHOP, C);
        register(Items.MUTTON, C);
        register(Items.CHICKEN, C);
        register(Items.RABBIT, C);
        register(Items.COD, C);
        register(Items.SALMON, C);
        register(Items.TROPICAL_FISH, C);

        // === D-TIER ===
        register(Items.POISONOUS_POTATO, D);
        register(Items.SPIDER_EYE, D);
        register(Items.PUFFERFISH, D);
        register(Items.ROTTEN_FLESH, D);
    }

    /**
     * HashMap.put replaces an existing entry, so registering an item again would keep only the
     * later tier.
     */
    private static void register(Item item, TierInfo info) {
        MAP.put(item, info);
    }

    /**
     * Zwraca informację o tier'ze danego przedmiotu żywnościowego.
     */
    public static Optional<TierInfo> get(Item item) {
        // MAP.get returns null for an unlisted item, and also for a null item since HashMap
        // accepts a null key, so both cases give Optional.empty().
        return Optional.ofNullable(MAP.get(item));
    }
}
