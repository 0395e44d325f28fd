// Stand-in for NeoForge 21.4: a config's keys, defaults, comments and ranges, kept in a TOML file through
// night-config. Loading writes missing keys with their defaults and comments and corrects invalid values to the
// default; get() before loading fails.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.logging.LogUtils;

/**
 * Bound to the config the spec loads, where NeoForge's ConfigValue caches each value and clears
 * the cache when its config reloads.
 */
public class ModConfigSpec {

    private static final Logger LOGGER = LogUtils.getLogger();

    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file, creating or correcting it as needed. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        loaded.load();
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            Object raw = loaded.get(value.path);
            if (!value.accepts(raw)) {
                if (raw != null) {
                    LOGGER.warn("Config value {} in {} was {}: corrected to its default, {}", String.join(".", value.path),
                            file.getFileName(), raw, value.defaultValue);
                }
                loaded.set(value.path, value.defaultValue);
                corrected = true;
            }
            loaded.setComment(value.path, value.comment);
        }
        config = loaded;
        if (corrected) {
            save();
        }
    }

    public void save() {
        config.save();
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(key(name), defaultValue, takeComment()));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(key(name), defaultValue, takeComment() + "\n Range: " + min + " ~ " + max, min, max));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key;
        }

        private String takeComment() {
            String taken = comment;
            comment = null;
            return taken;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        abstract boolean accepts(Object raw);

        abstract T convert(Object raw);

        /**
         * Reads the loaded config on every call, where NeoForge returns a cached value until the
         * config reloads.
         */
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return convert(spec.config.get(path));
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }

        @Override
        boolean accepts(Object raw) {
            return raw instanceof Boolean;
        }

        @Override
        Boolean convert(Object raw) {
            return (Boolean) raw;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {

        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object raw) {
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max;
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
