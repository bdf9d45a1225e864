/*
 * Holds a lives count per player UUID and hands out one shared instance per server through
 * getServerState. The codec turns the UUID keys into strings when saving and parses them back when
 * loading. TYPE binds that codec and the no-argument constructor to the name
 * no_ones_immortal_lives. getServerState takes the persistentStateManager from the overworld and
 * looks the instance up through TYPE.
 */
package dalrolin.noimmortality.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class PlayerLivesState extends class_18 {
    /**
     * Public and mutable, so callers edit counts directly, and a missing key means no count is
     * stored.
     */
    public HashMap<UUID, Integer> playerLives = new HashMap<>();

    // UUID keys are stored as strings
    private static final Codec<PlayerLivesState> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.unboundedMap(Codec.STRING, Codec.INT)
                            .fieldOf("playerLives")
                            .forGetter(state -> {
                                HashMap<String, Integer> stringMap = new HashMap<>();
                                // Each UUID becomes its canonical 36-character text form, which
                                // UUID.fromString turns back into an equal UUID.
                                state.playerLives.forEach((uuid, lives) -> stringMap.put(uuid.toString(), lives));
                                return stringMap;
                            })
            ).apply(instance, (Map<String, Integer> stringMap) -> {
                PlayerLivesState state = new PlayerLivesState();
                stringMap.forEach((uuidStr, lives) -> {
                    // A malformed key makes fromString throw IllegalArgumentException, which fails
                    // the whole decode.
                    UUID uuid = UUID.fromString(uuidStr);
                    state.playerLives.put(uuid, lives);
                });
                return state;
            })
    );

    private static final class_10741<PlayerLivesState> TYPE = new class_10741(
            "no_ones_immortal_lives", PlayerLivesState::new, CODEC, null
    );

    public static PlayerLivesState getServerState(MinecraftServer server) {
        class_3218 serverWorld = server.method_3847(class_1937.field_25179);
        // Fails fast when method_3847 returns null for the overworld key, instead of dereferencing
        // null.
        if (serverWorld == null) {
            throw new IllegalStateException("Overworld not loaded!");
        }

        class_26 persistentStateManager = serverWorld.method_17983();
        return persistentStateManager.method_17924(TYPE);
    }
}
