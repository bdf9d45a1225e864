package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerPlayerEntity
public class class_3222 extends class_1309 {
    private final MinecraftServer server;
    private final String name;
    public final List<String> chat = new ArrayList<>();
    public class_1934 gameMode = class_1934.field_9215;

    public class_3222(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public UUID method_5667() {
        // Derives the UUID from the name, so equal names share it; Minecraft uses account UUIDs.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.getString());
    }

    public void method_7336(class_1934 gameMode) {
        this.gameMode = gameMode;
    }
}
