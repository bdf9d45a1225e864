/*
 * Server-side rules for a limited pool of lives. Each death of a class_3222 entity takes one life
 * from a per-UUID count kept in PlayerLivesState, and at zero or below the player goes through
 * method_7336 instead of being told how many lives remain. Every change, respawn and join pushes
 * the count to that player's client in a SyncLivesPayload, so the payload type is registered
 * before any handler can send one. Players with no stored entry count as having CONFIG.maxLives,
 * and the setlives command overwrites an entry directly.
 */
package dalrolin.noimmortality;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dalrolin.noimmortality.config.ModConfig;
import dalrolin.noimmortality.network.SyncLivesPayload;
import dalrolin.noimmortality.state.PlayerLivesState;

public class NoOnesImmortal implements ModInitializer {
    public static final String MOD_ID = "no-ones-immortal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Loaded once when the class initializes. The event handlers, the client HUD and the config
     * screens all read this one instance, so edits from a screen in the same process apply without
     * a reload.
     */
    public static final ModConfig CONFIG = ModConfig.load();

    @Override
    public void onInitialize() {
        LOGGER.info("No One's Immortal is initializing with {} max lives!", CONFIG.maxLives);

        // Register the payload type
        PayloadTypeRegistry.playS2C().register(SyncLivesPayload.ID, SyncLivesPayload.CODEC);

        // Handle player death
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_3222 player) {
                PlayerLivesState state = PlayerLivesState.getServerState(player.method_5682());
                // A player missing from the map starts at CONFIG.maxLives, so with the default of
                // 3 a first death stores 2. The decrement has no floor: a player already at 0
                // stores -1, which still takes the <= 0 branch.
                int currentLives = state.playerLives.getOrDefault(player.method_5667(), CONFIG.maxLives);
                currentLives--;
                state.playerLives.put(player.method_5667(), currentLives);
                state.method_80();

                // Send custom payload to update client
                ServerPlayNetworking.send(player, new SyncLivesPayload(currentLives));

                if (currentLives <= 0) {
                    if (CONFIG.enableDeathMessages) {
                        player.method_7353(class_2561.method_43470(CONFIG.outOfLivesMessage), false);
                    }
                    // Set to spectator mode when out of lives
                    player.method_7336(class_1934.field_9219);
                } else {
                    if (CONFIG.enableDeathMessages) {
                        // Only %lives% is replaced; with 2 lives left, the default text ends in
                        // "Remaining: 2".
                        String message = CONFIG.lostLifeMessage.replace("%lives%", String.valueOf(currentLives));
                        player.method_7353(class_2561.method_43470(message), false);
                    }
                }
            }
        });

        // Handle player respawn
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Get current lives and sync to client
            PlayerLivesState state = PlayerLivesState.getServerState(newPlayer.method_5682());
            // Only reads the stored count and sends it to newPlayer, the instance this callback
            // receives; the count is not changed on respawn.
            int lives = state.playerLives.getOrDefault(newPlayer.method_5667(), CONFIG.maxLives);
            ServerPlayNetworking.send(newPlayer, new SyncLivesPayload(lives));
        });

        // Sync lives when player joins
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            PlayerLivesState state = PlayerLivesState.getServerState(server);
            int lives = state.playerLives.getOrDefault(player.method_5667(), CONFIG.maxLives);
            // Joining is the first point at which a client gets a count; until then its HUD stays
            // hidden because the cache starts at -1.
            ServerPlayNetworking.send(player, new SyncLivesPayload(lives));
        });

        // Command to set lives
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // /setlives <player> <count>. The count is limited to 0 or more by
            // IntegerArgumentType.integer(0), and the source must pass method_9259(2).
            dispatcher.register(class_2170.method_9247("setlives")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                            .then(class_2170.method_9244("count", IntegerArgumentType.integer(0))
                                    .executes(context -> {
                                        class_3222 target = class_2186.method_9315(context, "player");
                                        int count = IntegerArgumentType.getInteger(context, "count");

                                        PlayerLivesState state = PlayerLivesState.getServerState(context.getSource().method_9211());
                                        // Overwrites the entry without touching game mode, so
                                        // setting 0 only acts at the next death, when the count
                                        // drops to -1. Raising a count does not undo an earlier
                                        // method_7336 change.
                                        state.playerLives.put(target.method_5667(), count);
                                        state.method_80();

                                        ServerPlayNetworking.send(target, new SyncLivesPayload(count));
                                        context.getSource().method_9226(() -> class_2561.method_43470("Set lives for " + target.method_5477().getString() + " to " + count), true);
                                        return 1;
                                    }))));
        });
    }
}
