package pl.bralanix.realism_tweaks;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

import pl.bralanix.realism_tweaks.client.ClothConfigScreen;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/**
 * Realism Tweaks Mod - Główna klasa moda
 *
 * To jest klasa główna mojego moda. Jest używana przez system modów
 * NeoForge do przygotowania mojego moda. Logika jest obsługiwana głównie
 * w innych klasach, ale tutaj zbieram wszystkie początki i nadaję im porządek.
 */
@Mod(RealismTweaks.MODID)
public class RealismTweaks {
    public static final String MODID = "realism_tweaks";
    /**
     * Only the presence of this mod id is checked. It must match the id the library declares.
     */
    private static final String TAG_LIB_MODID = "realism_tweaks_lib";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Written only by checkDependencies during construction. It stays false when the library is
     * absent, and DependencyWarningOverlay reads it on every frame.
     */
    private static boolean isLibraryLoaded = false;

    // Rejestry potrzebne w modzie
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Called once by the loader. checkDependencies runs first so isLibraryLoaded is final before
     * any listener or render handler reads it.
     */
    public RealismTweaks(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Initializing Realism Tweaks mod");

        // KLUCZOWE: sprawdź czy biblioteka jest załadowana
        checkDependencies();

        // Zarejestrowanie metody commonSetup, która zostanie wywołana podczas inicjalizacji moda
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ModItems.ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in,
        // like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Rejestrowanie listenera dodającego przedmioty do zakładki kreatywnej
        modEventBus.addListener(this::addCreative);

        // Rejestruj configi
        registerConfigs(modContainer);

        // Rejestruj Cloth Config screen (TYLKO na kliencie)
        if (FMLEnvironment.dist.isClient()) {
            // This guard keeps client-only classes such as Screen and ClothConfigScreen from being
            // loaded on a dedicated server. It is the only path to createConfigScreen.
            registerClientExtensions(modContainer);
        }

        LOGGER.debug("Realism Tweaks initialization completed");
    }

    /**
     * Sprawdza czy wymagane zależności są obecne
     */
    private void checkDependencies() {
        ModList modList = ModList.get();

        // Sprawdź bibliotekę
        if (!modList.isLoaded(TAG_LIB_MODID)) {
            isLibraryLoaded = false;
            LOGGER.warn("================================================");
            LOGGER.warn("WARNING: Required dependency '{}' is not loaded!", TAG_LIB_MODID);
            LOGGER.warn("Some features (Heavy Anvil) may not work correctly!");
            LOGGER.warn("Please install 'Realism Tweaks Lib' mod.");
            LOGGER.warn("================================================");
        } else {
            isLibraryLoaded = true;
            LOGGER.info("Dependency check passed: {} is loaded", TAG_LIB_MODID);
        }
    }

    /**
     * Sprawdza czy biblioteka jest załadowana
     */
    public static boolean isLibraryLoaded() {
        return isLibraryLoaded;
    }

    /**
     * Rejestruje konfiguracje
     */
    private void registerConfigs(ModContainer container) {
        // A COMMON config uses one file on both sides. Values are read through the
        // RealismTweaksConfig getters.
        container.registerConfig(ModConfig.Type.COMMON, RealismTweaksConfig.COMMON_SPEC);
        LOGGER.debug("Registered mod configurations");
    }

    /**
     * Rejestruje Cloth Config screen (TYLKO client-side)
     */
    private void registerClientExtensions(ModContainer container) {
        // The factory gets the container and the parent screen, and only the parent is used.
        container.registerExtensionPoint(
            IConfigScreenFactory.class,
                this::createConfigScreen
        );
        LOGGER.debug("Registered client config screen");
    }

    /**
     * Tworzy ekran konfiguracji przez Cloth Config
     */
    @OnlyIn(Dist.CLIENT)
    private Screen createConfigScreen(ModContainer modContainer, Screen parent) {
        return ClothConfigScreen.create(parent);
    }

    /**
     * Nothing runs here but logging. Setup that must happen after registration belongs in this
     * method.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Running common setup");

        LOGGER.info("Common setup completed successfully");
    }

    // Add the custom items to the ingredients tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // This event fires once per tab. Every other tab returns early, so the items appear only
        // in Ingredients.
        if (event.getTabKey() != CreativeModeTabs.INGREDIENTS) {
            return;
        }

        // Dodajemy przedmioty tylko do Ingredients tab
        event.accept(ModItems.CHARCOAL_CHUNK.get());
        // Entries are added in accept order, so the charcoal chunk is listed before the pebble.
        event.accept(ModItems.PEBBLE.get());

        LOGGER.trace("Added custom items to Ingredients creative tab");
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Reached through NeoForge.EVENT_BUS.register(this) in the constructor, not through the
        // mod bus.
        LOGGER.info("Server is starting, initializing server-side features");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = RealismTweaks.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * == OBSŁUGA EVENTÓW KLIENTA ==
         *
         * To jest wewnętrzna klasa, która obsługuje eventy związane
         * z setupem klienta. Załadowana TYLKO na stronie klienta.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // This class is registered automatically on the mod bus for the client dist only, so
            // it can reference Minecraft.getInstance().
            LOGGER.info("Running client setup");

            // Przy użyciu instancji Minecraft pobieram
            // informacje o bieżącym graczu;
            // getUser().getName() dostarcza nazwę gracza
            Minecraft minecraft = Minecraft.getInstance();
            String playerName = minecraft.getUser().getName();

            LOGGER.debug("Client player: {}", playerName);
            LOGGER.info("Client setup completed successfully");
        }
    }
}
