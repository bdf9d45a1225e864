package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;

// Stand-in for Minecraft's server
public class MinecraftServer {
    public final Map<String, class_3222> players = new HashMap<>();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private final class_3218 overworld;

    public MinecraftServer(Path worldDirectory) {
        overworld = new class_3218(new class_26(worldDirectory.resolve("data")));
        // Registers commands with null registry access and environment, which Fabric API always
        // supplies.
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        players.put(name, player);
        // The packet sender is null, unlike in Fabric API.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return key == class_1937.field_25179 ? overworld : null;
    }

    public void save() throws IOException {
        overworld.method_17983().save();
    }
}
