// Stand-in for the NeoForge loader and the game's start-up: the host's part, steps 1 to 4 of ../shared/DESIGN.md.
// One call boots the game once per JVM, as the client with its integrated server; the start and the tests use it.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {

    private static Host instance;

    public final Minecraft client;
    public final MinecraftServer server;

    private final List<ModContainer> mods = new ArrayList<>();

    private Host(Path gameDir) throws ReflectiveOperationException, IOException {
        Items.AIR.getId(); // the game's own items exist before any mod
        ModList.get().add(new ModContainer("minecraft", NeoForge.EVENT_BUS));
        ModList.get().add(new ModContainer("neoforge", NeoForge.EVENT_BUS));
        List<List<Class<?>>> modClasses = new ArrayList<>();
        for (Config file : ModFiles.read()) {
            List<Class<?>> classes = scan(file.get("root"), mixinPackages(file));
            for (Config mod : file.<List<Config>>get("mods")) {
                ModContainer container = new ModContainer(mod.get("modId"), BusBuilder.builder().build());
                ModList.get().add(container);
                mods.add(container);
                modClasses.add(classes);
            }
        }
        client = new Minecraft("Dev");
        for (int i = 0; i < mods.size(); i++) {
            construct(mods.get(i), modClasses.get(i));
        }
        // Only these three registries get a RegisterEvent, in this order, where NeoForge posts one
        // for every registry.
        Stream.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB)
                .forEach(registry -> postToMods(new RegisterEvent(registry)));
        for (ModContainer mod : mods) {
            for (ModConfig config : mod.getConfigs()) {
                config.spec().load(gameDir.resolve("config").resolve(config.getFileName()));
            }
        }
        postToMods(new FMLCommonSetupEvent());
        postToMods(new FMLClientSetupEvent());
        // Posted once per tab during boot, where NeoForge posts it each time the tabs' contents
        // are rebuilt.
        CreativeModeTabs.tabs().forEach((key, tab) -> postToMods(new BuildCreativeModeTabContentsEvent(tab, key)));
        server = new MinecraftServer();
        // The integrated server starts at boot, before any player joins, rather than when a world
        // is opened.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    /** Boots the game in gameDir, the first time it is called in this JVM; later calls return the same host. */
    public static synchronized Host boot(Path gameDir) {
        if (instance == null) {
            try {
                instance = new Host(gameDir);
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("The host failed to boot", e);
            }
        }
        return instance;
    }

    /** A player logs in to the server, and the client enters its world. */
    public ServerPlayer join(String name) {
        ServerPlayer player = server.login(name);
        client.level = player.level();
        client.player = player;
        return player;
    }

    private void postToMods(Event event) {
        mods.forEach(mod -> mod.getEventBus().post(event));
    }

    /** Calls the mod's @Mod constructor and registers its @EventBusSubscriber classes of this dist. */
    private static void construct(ModContainer mod, List<Class<?>> classes) throws ReflectiveOperationException {
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(mod.getModId())) {
                // Only an (IEventBus, ModContainer) constructor is accepted; any other throws
                // NoSuchMethodException, which boot wraps in IllegalStateException, where FML also
                // allows other combinations of such parameters.
                type.getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(mod.getEventBus(), mod);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(mod.getModId()))
                    && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? mod.getEventBus() : NeoForge.EVENT_BUS).register(type);
            }
        }
    }

    /** The packages of the mixin configs a mods.toml names: Mixin refuses to have them loaded. */
    private static List<String> mixinPackages(Config file) throws IOException {
        List<String> packages = new ArrayList<>();
        for (Config mixins : file.<List<Config>>getOrElse("mixins", List.of())) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(mixins.get("config"))) {
                String name = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("package").getAsString();
                packages.add(name + ".");
            }
        }
        return packages;
    }

    /** The classes of the class path entry at root (a folder or a jar), loaded but not initialised. */
    private static List<Class<?>> scan(String root, List<String> skipped) throws IOException, ClassNotFoundException {
        URI uri = URI.create(root);
        Path base = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri);
        List<String> names;
        try (Stream<Path> files = Files.walk(base)) {
            names = files.map(path -> base.relativize(path).toString())
                    .filter(name -> name.endsWith(".class") && !name.endsWith("-info.class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .filter(name -> skipped.stream().noneMatch(name::startsWith))
                    .toList();
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
        }
        return classes;
    }
}
