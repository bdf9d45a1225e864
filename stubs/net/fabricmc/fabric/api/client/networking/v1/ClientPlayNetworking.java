package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;

// Stand-in for Fabric API's ClientPlayNetworking
public class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        HANDLERS.put(id, handler);
    }

    /**
     * Calls the handler directly with a null context, unlike Fabric.
     */
    public static void receive(class_8710 payload) {
        ((PlayPayloadHandler<class_8710>) HANDLERS.get(payload.method_56479())).receive(payload, null);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Object context);
    }
}
