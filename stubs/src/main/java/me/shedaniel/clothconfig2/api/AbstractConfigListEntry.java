// Stand-in for Cloth Config: an entry of a config screen, with its label, current and default value, tooltip,
// the error that stops a save, and what saving does with the value.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {

    private final Component fieldName;
    private final T defaultValue;
    private final Component[] tooltip;
    private final Consumer<T> saveConsumer;
    private final Function<T, Optional<Component>> errorSupplier;
    private T value;

    public AbstractConfigListEntry(Component fieldName, T value, T defaultValue, Component[] tooltip,
                                   Consumer<T> saveConsumer, Function<T, Optional<Component>> errorSupplier) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
        this.errorSupplier = errorSupplier;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Optional<Component[]> getTooltip() {
        return Optional.ofNullable(tooltip);
    }

    public Optional<Component> getError() {
        return errorSupplier.apply(value);
    }

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
