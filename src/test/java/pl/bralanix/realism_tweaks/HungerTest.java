/*
 * Checks the mod's hunger changes on players joined to the shared game. Eaten food sets an
 * exhaustion multiplier for a time, activities and armour add exhaustion each tick, attacks in
 * armour cost more, and tooltips show a food tier. scaledUnit measures the current multiplier by
 * adding one unit of exhaustion and reading the difference, so each call also raises the level.
 * Eating is done by starting to use an item and ticking the player 32 times.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

class HungerTest {

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    /** Exhaustion that addExhaustion(1.0) really adds now. */
    private static float scaledUnit(FoodData food) {
        // 0.8 here means hunger runs 20% slower and 1.5 means 50% faster; the difference is read
        // before any tick can drain it.
        float before = food.getExhaustionLevel();
        food.addExhaustion(1.0f);
        return food.getExhaustionLevel() - before;
    }

    private static void eat(ServerPlayer player, Item food) {
        player.startUsingItem(new ItemStack(food));
        // 32 ticks is the game's usual eating time, so the food is finished within these ticks.
        ticks(player, 32);
    }

    private static void ticks(ServerPlayer player, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            player.tick();
        }
    }

    private static void dress(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(head));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(feet));
    }

    @Test
    void cookedBeefScalesExhaustionUntilItsDurationEnds() {
        ServerPlayer player = TestGame.boot().join("Eater");
        FoodData food = player.getFoodData();
        eat(player, Items.COOKED_BEEF);
        // Cooked beef sets a multiplier of 0.8, the −20% its tooltip shows.
        assertEquals(0.8f, scaledUnit(food), 1e-5);
        // Over 100 ticks exhaustion falls by 100 × 0.0005 = 0.05, the relief taken each tick while
        // the multiplier is under 1.0.
        float before = food.getExhaustionLevel();
        ticks(player, 100);
        assertEquals(before - 100 * 0.0005f, food.getExhaustionLevel(), 1e-5); // relief while below 1.0
        // After 100 + 4698 more ticks the beef's 0.8 still applies, and one tick later it is back
        // to 1.0; these counts pin where the 4m 00s effect ends.
        ticks(player, 4698);
        assertEquals(0.8f, scaledUnit(food), 1e-5);
        ticks(player, 1);
        assertEquals(1.0f, scaledUnit(food), 1e-5);
    }

    @Test
    void strongerMultiplierWinsAndTheLongerDurationStays() {
        ServerPlayer player = TestGame.boot().join("Glutton");
        FoodData food = player.getFoodData();
        eat(player, Items.COOKED_BEEF);
        eat(player, Items.ROTTEN_FLESH);
        // Rotten flesh sets the rate to 1.5 in place of beef's 0.8, and the golden carrot eaten
        // next leaves it there.
        assertEquals(1.5f, scaledUnit(food), 1e-5);
        eat(player, Items.GOLDEN_CARROT);
        assertEquals(1.5f, scaledUnit(food), 1e-5);
        // 2000 ticks on, 1.5 still applies, because the longer of the durations eaten is kept.
        ticks(player, 2000);
        assertEquals(1.5f, scaledUnit(food), 1e-5);
    }

    @Test
    void eachTickCostsActivityAndArmourUpToTheConfigCap() {
        ServerPlayer player = TestGame.boot().join("Runner");
        FoodData food = player.getFoodData();
        dress(player, Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);
        player.setSprinting(true);
        player.setSwimming(true);
        float before = food.getExhaustionLevel();
        player.tick();
        // Per tick: the two activity costs, 0.006 and 0.004, plus the armour cost held at the
        // 0.015 cap, which full netherite reaches.
        assertEquals(0.006f + 0.004f + 0.015f, food.getExhaustionLevel() - before, 1e-6);

        dress(player, Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS);
        player.setSprinting(false);
        player.setSwimming(false);
        player.setShiftKeyDown(true);
        player.setHealth(10);
        before = food.getExhaustionLevel();
        player.tick();
        // Sneaking at half health in iron costs 0.018 in all, with the armour share now under the
        // cap.
        assertEquals(0.012f + 0.001f + 0.005f, food.getExhaustionLevel() - before, 1e-6);
    }

    @Test
    void attackingInArmourCostsExtraExhaustion() {
        ServerPlayer player = TestGame.boot().join("Fighter");
        dress(player, Items.LEATHER_HELMET, Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.LEATHER_BOOTS);
        float before = player.getFoodData().getExhaustionLevel();
        player.attack(new Zombie(player.level()));
        // the game's 0.1 for the swing, the mod's 0.002 and 4 x 0.001 for the armour
        assertEquals(0.1f + 0.002f + 0.004f, player.getFoodData().getExhaustionLevel() - before, 1e-6);

        // With the cap lowered to 0.002, the armour part of an attack drops from 0.004 to 0.001;
        // finally restores the 0.015 default that other tests expect.
        RealismTweaksConfig.MAX_ARMOR_EXHAUSTION_MULTIPLIER.set(0.002);
        try {
            before = player.getFoodData().getExhaustionLevel();
            player.attack(new Zombie(player.level()));
            assertEquals(0.1f + 0.002f + 0.001f, player.getFoodData().getExhaustionLevel() - before, 1e-6);
        } finally {
            RealismTweaksConfig.MAX_ARMOR_EXHAUSTION_MULTIPLIER.set(0.015);
        }
    }

    @Test
    void tooltipShowsTheTierOfTieredFoodsOnly() {
        ServerPlayer player = TestGame.boot().join("Reader");
        List<String> lines = new ItemStack(Items.COOKED_BEEF).getTooltipLines(player).stream()
                .map(Component::getString).toList();
        // Name, a blank line, then tier, rate and duration; the 0.8 multiplier shows as −20% and
        // 4800 ticks as 4m 00s.
        assertEquals(List.of("Steak", "", "◆ Food Tier: A", "  ▸ Hunger Rate: −20% (slower hunger)",
                "  ▸ Effect Duration: 4m 00s"), lines);
        List<String> neutral = new ItemStack(Items.APPLE).getTooltipLines(player).stream().map(Component::getString).toList();
        assertEquals(List.of("● Food Tier: B", "  ▸ Hunger Rate: ±0% (neutral)", "  ▸ Effect Duration: 0s"),
                neutral.subList(2, 5));
        List<String> faster = new ItemStack(Items.ROTTEN_FLESH).getTooltipLines(player).stream().map(Component::getString).toList();
        assertEquals("  ▸ Hunger Rate: +50% (faster hunger)", faster.get(3));
        // Stone has no tier, so only its name line is shown.
        assertEquals(1, new ItemStack(Items.STONE).getTooltipLines(player).size());
    }
}
