// Stand-in for Cloth Config: builds a number entry; a value outside min and max is an error that stops the save.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class DoubleFieldBuilder extends FieldBuilder<Double, DoubleFieldBuilder> {

    private double min = -Double.MAX_VALUE;
    private double max = Double.MAX_VALUE;

    public DoubleFieldBuilder(Component fieldName, double value) {
        super(fieldName, value);
    }

    public DoubleFieldBuilder setMin(double min) {
        this.min = min;
        return this;
    }

    public DoubleFieldBuilder setMax(double max) {
        this.max = max;
        return this;
    }

    @Override
    public AbstractConfigListEntry<Double> build() {
        // The error text here is a fixed English literal; Cloth Config's number fields give a
        // translated message.
        return new AbstractConfigListEntry<>(fieldName, value, defaultValue, tooltip, saveConsumer, v ->
                v < min ? Optional.of(Component.literal("Value too small: at least " + min))
                        : v > max ? Optional.of(Component.literal("Value too large: at most " + max)) : Optional.empty());
    }
}
