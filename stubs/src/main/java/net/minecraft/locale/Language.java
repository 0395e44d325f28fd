// Stand-in for the game (Minecraft 1.21.4): the en_us texts of the game and of every loaded mod
// (assets/<mod id>/lang/en_us.json); a key with no text stands for itself.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.neoforged.fml.ModList;

public final class Language {

    private static Language instance;

    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        for (String modId : ModList.get().getModIds()) {
            // Only en_us is read, from the system class path; the game's client loads its selected
            // language from resource packs.
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
