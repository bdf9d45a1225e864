package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's field builders and entries
public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    int min = Integer.MIN_VALUE;
    int max = Integer.MAX_VALUE;
    Consumer<T> saveConsumer;

    ConfigEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Drops the default, unlike Cloth Config, which keeps it for the entry's reset button.
     */
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public ConfigEntry<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(int max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    String error() {
        return value instanceof Integer i && (i < min || i > max) ? name.getString() + " must be between " + min + " and " + max : null;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
