// Stand-in for the loader's mod discovery: every META-INF/neoforge.mods.toml on the class path.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

public final class ModFiles {

    static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    private ModFiles() {
    }

    /** Each mods.toml, with the key "root" added: the URL of the class path entry that holds it. */
    public static List<Config> read() {
        List<Config> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(MODS_TOML))) {
                try (InputStream in = url.openStream()) {
                    Config toml = new TomlParser().parse(in);
                    String text = url.toString();
                    toml.set("root", text.substring(0, text.length() - MODS_TOML.length()));
                    files.add(toml);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }
}
