// Stand-in for the game (Minecraft 1.21.4): the vanilla items that the mod names or the runs use: the foods with
// the game's nutrition and saturation modifier, cake (a block, no food), the armour, the water bucket and blocks.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {

    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item APPLE = food("apple", 4, 0.3f);
    public static final Item BAKED_POTATO = food("baked_potato", 5, 0.6f);
    public static final Item BEEF = food("beef", 3, 0.3f);
    public static final Item BEETROOT = food("beetroot", 1, 0.6f);
    /**
     * Soups and stews in this stub leave no bowl after eating, unlike the game.
     */
    public static final Item BEETROOT_SOUP = food("beetroot_soup", 6, 0.6f);
    public static final Item BREAD = food("bread", 5, 0.6f);
    public static final Item CARROT = food("carrot", 3, 0.6f);
    public static final Item CHICKEN = food("chicken", 2, 0.3f);
    public static final Item COD = food("cod", 2, 0.1f);
    public static final Item COOKED_BEEF = food("cooked_beef", 8, 0.8f);
    public static final Item COOKED_CHICKEN = food("cooked_chicken", 6, 0.6f);
    public static final Item COOKED_COD = food("cooked_cod", 5, 0.6f);
    public static final Item COOKED_MUTTON = food("cooked_mutton", 6, 0.8f);
    public static final Item COOKED_PORKCHOP = food("cooked_porkchop", 8, 0.8f);
    public static final Item COOKED_RABBIT = food("cooked_rabbit", 5, 0.6f);
    public static final Item COOKED_SALMON = food("cooked_salmon", 6, 0.8f);
    public static final Item COOKIE = food("cookie", 2, 0.1f);
    public static final Item DRIED_KELP = food("dried_kelp", 1, 0.3f);
    public static final Item ENCHANTED_GOLDEN_APPLE = food("enchanted_golden_apple", 4, 1.2f);
    public static final Item GLOW_BERRIES = food("glow_berries", 2, 0.1f);
    public static final Item GOLDEN_APPLE = food("golden_apple", 4, 1.2f);
    public static final Item GOLDEN_CARROT = food("golden_carrot", 6, 1.2f);
    public static final Item MELON_SLICE = food("melon_slice", 2, 0.3f);
    public static final Item MUSHROOM_STEW = food("mushroom_stew", 6, 0.6f);
    public static final Item MUTTON = food("mutton", 2, 0.3f);
    /**
     * Foods that give effects in the game, such as this one, pufferfish, rotten flesh, spider eye,
     * raw chicken and the golden apples, give none in this stub.
     */
    public static final Item POISONOUS_POTATO = food("poisonous_potato", 2, 0.3f);
    public static final Item PORKCHOP = food("porkchop", 3, 0.3f);
    public static final Item POTATO = food("potato", 1, 0.3f);
    public static final Item PUFFERFISH = food("pufferfish", 1, 0.1f);
    public static final Item PUMPKIN_PIE = food("pumpkin_pie", 8, 0.3f);
    public static final Item RABBIT = food("rabbit", 3, 0.3f);
    public static final Item RABBIT_STEW = food("rabbit_stew", 10, 0.6f);
    public static final Item ROTTEN_FLESH = food("rotten_flesh", 4, 0.1f);
    public static final Item SALMON = food("salmon", 2, 0.1f);
    public static final Item SPIDER_EYE = food("spider_eye", 2, 0.8f);
    public static final Item TROPICAL_FISH = food("tropical_fish", 1, 0.1f);
    /**
     * A plain item in this stub; in the game, cake is a block item that places the cake block.
     */
    public static final Item CAKE = register("cake", Item::new, new Item.Properties().stacksTo(1));
    public static final Item LEATHER_HELMET = register("leather_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item LEATHER_LEGGINGS = register("leather_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item LEATHER_BOOTS = register("leather_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item CHAINMAIL_HELMET = register("chainmail_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item CHAINMAIL_BOOTS = register("chainmail_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item GOLDEN_HELMET = register("golden_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item GOLDEN_CHESTPLATE = register("golden_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item GOLDEN_LEGGINGS = register("golden_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item GOLDEN_BOOTS = register("golden_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item IRON_HELMET = register("iron_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item IRON_LEGGINGS = register("iron_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item IRON_BOOTS = register("iron_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_HELMET = register("diamond_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_BOOTS = register("diamond_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    /**
     * Netherite gear does not resist fire in this stub, unlike the game.
     */
    public static final Item NETHERITE_HELMET = register("netherite_helmet", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item NETHERITE_BOOTS = register("netherite_boots", ArmorItem::new, new Item.Properties().stacksTo(1));
    public static final Item WATER_BUCKET =
            register("water_bucket", p -> new BucketItem(Blocks.WATER, p), new Item.Properties().stacksTo(1));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item GLASS = block(Blocks.GLASS);
    public static final Item GLASS_PANE = block(Blocks.GLASS_PANE);
    public static final Item PUMPKIN = block(Blocks.PUMPKIN);
    public static final Item MELON = block(Blocks.MELON);
    public static final Item ANVIL = block(Blocks.ANVIL);

    private Items() {
    }

    private static Item food(String name, int nutrition, float saturationModifier) {
        FoodProperties food = new FoodProperties(nutrition, nutrition * saturationModifier * 2.0f);
        return register(name, Item::new, new Item.Properties().food(food));
    }

    private static Item block(Block block) {
        return register(block.getId().path(), p -> new BlockItem(block, p), new Item.Properties());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
        return factory.apply(properties.setId(key));
    }
}
