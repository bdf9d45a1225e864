package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerCommandSource
public class class_2168 {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<String> feedback = new ArrayList<>();

    public class_2168(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    /**
     * Ignores broadcastToOps; Minecraft also relays feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.feedback.add(feedback.get().getString());
    }
}
