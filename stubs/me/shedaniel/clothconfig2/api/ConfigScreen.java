package me.shedaniel.clothconfig2.api;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.class_437;

// Stand-in for Cloth Config's built screen
public class ConfigScreen extends class_437 {
    private final ConfigBuilder builder;
    public final Collection<ConfigCategory> categories;

    ConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
        this.categories = builder.categories.values();
    }

    private Stream<ConfigEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.entries().stream());
    }

    public ConfigEntry<?> entry(String name) {
        return entries().filter(entry -> entry.name.getString().equals(name)).findFirst().orElse(null);
    }

    public String save() {
        String error = entries().map(ConfigEntry::error).filter(Objects::nonNull).findFirst().orElse(null);
        if (error == null) {
            entries().forEach(ConfigEntry::save);
            builder.savingRunnable.run();
            field_22787.method_1507(builder.parent);
        }
        return error;
    }
}
