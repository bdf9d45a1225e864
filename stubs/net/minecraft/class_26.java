package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's PersistentStateManager: states kept as data/<id>.json
public class class_26 {
    private static final Gson GSON = new Gson();
    private final Path directory;
    private final Map<class_10741, class_18> states = new HashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, t -> {
            Path file = directory.resolve(type.id() + ".json");
            try {
                // Decodes JSON read with Gson; the game reads NBT .dat files and applies the data
                // fixer.
                return Files.exists(file) ? type.codec().decoder().apply(GSON.fromJson(Files.readString(file), Object.class)) : type.constructor().get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(directory);
        for (Map.Entry<class_10741, class_18> entry : states.entrySet()) {
            if (entry.getValue().dirty) {
                Files.writeString(directory.resolve(entry.getKey().id() + ".json"), GSON.toJson(entry.getKey().codec().encoder().apply(entry.getValue())));
                entry.getValue().dirty = false;
            }
        }
    }
}
