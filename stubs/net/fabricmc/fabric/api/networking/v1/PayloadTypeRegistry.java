package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Stand-in for Fabric API's PayloadTypeRegistry
public class PayloadTypeRegistry {
    static final Map<class_8710.class_9154<?>, class_9139<class_9129, ?>> CODECS = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return new PayloadTypeRegistry();
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        // Re-registering silently replaces the codec; Fabric API throws instead.
        CODECS.put(id, codec);
    }
}
