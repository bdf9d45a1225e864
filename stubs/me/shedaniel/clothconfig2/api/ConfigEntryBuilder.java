package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's ConfigEntryBuilder
public class ConfigEntryBuilder {
    public ConfigEntry<Integer> startIntField(class_2561 name, int value) {
        return new ConfigEntry<>(name, value);
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value);
    }

    /**
     * Ignores options; Cloth Config's selector cycles only through them.
     */
    public <T> ConfigEntry<T> startSelector(class_2561 name, T[] options, T value) {
        return new ConfigEntry<>(name, value);
    }

    public ConfigEntry<String> startStrField(class_2561 name, String value) {
        return new ConfigEntry<>(name, value);
    }
}
