// Stand-in for the NeoForge loader's mixin launch: a java agent that weaves, with the real sponge-mixin, the
// mixin configs that the [[mixins]] entries of every META-INF/neoforge.mods.toml on the class path name.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import com.electronwill.nightconfig.core.Config;

public final class MixinAgent {

    private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "standin/"};

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        // Jumps straight to the DEFAULT phase through the private gotoPhase, where a real launch
        // first passes through the earlier phases.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (Config mod : ModFiles.read()) {
            List<Config> mixins = mod.get("mixins");
            if (mixins != null) {
                mixins.forEach(entry -> Mixins.addConfiguration(entry.get("config")));
            }
        }
        ClassLoader system = ClassLoader.getSystemClassLoader();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                // Only classes defined by the system class loader are woven.
                if (loader != system || name == null || skipped(name)) {
                    return null;
                }
                try {
                    return MixinService.transformer().transformClassBytes(name.replace('/', '.'),
                            name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // the JVM would swallow this and load the class unwoven
                    System.err.println("Mixin failed to weave " + name);
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
