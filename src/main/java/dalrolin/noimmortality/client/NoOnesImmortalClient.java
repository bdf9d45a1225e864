/*
 * Client entry point: hooks LivesHudRenderer into HUD rendering and passes the count from every
 * received SyncLivesPayload to updateLives, the only place the renderer's cache is set.
 */
package dalrolin.noimmortality.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;

import dalrolin.noimmortality.NoOnesImmortal;
import dalrolin.noimmortality.network.SyncLivesPayload;

public class NoOnesImmortalClient implements ClientModInitializer {
    /**
     * Namespace and path of the heart image drawn by LivesHudRenderer.
     */
    public static final class_2960 CUSTOM_HEART_TEXTURE = class_2960.method_60655("no-ones-immortal", "textures/gui/heart.png");

    @Override
    public void onInitializeClient() {
        NoOnesImmortal.LOGGER.info("No One's Immortal client initializing!");

        // Register HUD renderer
        LivesHudRenderer.register();

        // Register payload receiver
        ClientPlayNetworking.registerGlobalReceiver(SyncLivesPayload.ID, (payload, context) -> {
            LivesHudRenderer.updateLives(payload.lives());
        });
    }
}
