package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's ConfigCategory
public record ConfigCategory(class_2561 name, List<ConfigEntry<?>> entries) {
    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
