// Stand-in for the game (Minecraft 1.21.4): the vanilla creative tabs, whose contents the host builds.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's registry of tabs, only these keys exist, each mapped to a tab built here.
 */
public final class CreativeModeTabs {

    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = create("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = create("ingredients");

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceKey<CreativeModeTab> key =
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
        TABS.put(key, new CreativeModeTab());
        return key;
    }

    public static Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs() {
        return TABS;
    }
}
