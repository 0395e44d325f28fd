/*
 * Declares the mod's items in a deferred item register. Each holder pairs a registry name with a
 * supplier that builds the item only when the register fires, which happens once ITEMS is attached
 * to the mod event bus in the main class.
 */
package pl.bralanix.realism_tweaks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(RealismTweaks.MODID);


    public static final DeferredHolder<Item, Item> PEBBLE = ITEMS.register(
            "pebble",
            () -> new Item(createProperties("pebble")
                    .stacksTo(64)
                    .fireResistant()
                    .rarity(Rarity.COMMON))
    );

    public static final DeferredHolder<Item, Item> CHARCOAL_CHUNK = ITEMS.register(
            "charcoal_chunk",
            () -> new Item(createProperties("charcoal_chunk")
                    .stacksTo(64))
    );


    /**
     * Builds properties whose id key is MODID plus the given path, so each caller must pass the
     * same path it registers under, as pebble and charcoal_chunk do.
     */
    private static Item.Properties createProperties(String path) {
        ResourceKey<Item> key = ResourceKey.create(
                Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath(RealismTweaks.MODID, path)
        );
        return new Item.Properties().setId(key);
    }
}
