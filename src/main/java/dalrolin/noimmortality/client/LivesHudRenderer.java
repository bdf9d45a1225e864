/*
 * Client-side drawing of the lives counter. The network receiver stores each synced count through
 * updateLives, and the HUD callback added by register reads that cached value every frame. Nothing
 * is drawn until a count has arrived. After that, calculateHudPosition picks the spot, and the
 * style chooses between one heart with a coloured number and a text label followed by up to ten
 * hearts. Layout and text settings are read from NoOnesImmortal.CONFIG on each call, so changes
 * show on the next frame.
 */
package dalrolin.noimmortality.client;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import dalrolin.noimmortality.NoOnesImmortal;

public class LivesHudRenderer {
    /**
     * -1 means no count has been received yet. Any negative value hides the HUD, so a synced count
     * below zero hides it too.
     */
    private static int cachedLives = -1;

    public static void register() {
        HudRenderCallback.EVENT.register(LivesHudRenderer::renderLivesHud);
    }

    public static void updateLives(int lives) {
        cachedLives = lives;
    }

    private static void renderLivesHud(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (!NoOnesImmortal.CONFIG.showLivesHud || client.field_1724 == null || cachedLives < 0) {
            return;
        }

        int lives = cachedLives;

        // Position the HUD based on config
        int[] position = calculateHudPosition(client);
        int startX = position[0];
        int y = position[1];

        // Compared case-sensitively, unlike hudPosition: any value other than exactly SINGLE, such
        // as "single", draws the label-and-row layout.
        if (NoOnesImmortal.CONFIG.hudHeartStyle.equals("SINGLE")) {
            // Single custom heart mode - heart then number to the right
            drawCustomHeart(context, startX, y);

            // Draw number to the right of heart
            String livesText = String.valueOf(lives);
            int color = getColorForLives(lives, NoOnesImmortal.CONFIG.maxLives);
            // The number starts 12 px right of the 9 px heart, leaving a 3 px gap, and y + 1 moves
            // it one pixel below the heart's top.
            context.method_25303(client.field_1772, livesText, startX + 12, y + 1, color);
        } else {
            // Multiple heart mode (default) - draws each heart
            String hudText = NoOnesImmortal.CONFIG.customHudText
                    .replace("%current%", String.valueOf(lives))
                    .replace("%lives%", String.valueOf(lives))
                    .replace("%max%", String.valueOf(NoOnesImmortal.CONFIG.maxLives));
            context.method_25303(client.field_1772, hudText, startX, y + 1, 0xFFFFFF);

            // Measured with a trailing space, so the first heart sits one space past the label.
            int labelWidth = client.field_1772.method_1727(hudText + " ");
            int heartStartX = startX + labelWidth;
            // Caps the row at ten hearts spaced 10 px apart. With a count of 0 or below, or with
            // showHeartsInHud off, the loop never runs.
            int heartsToDraw = NoOnesImmortal.CONFIG.showHeartsInHud ? Math.min(lives, 10) : 0;

            for (int i = 0; i < heartsToDraw; i++) {
                drawCustomHeart(context, heartStartX + (i * 10), y);
            }
        }
    }

    /**
     * Draws the 9 by 9 region at u and v of 0 from CUSTOM_HEART_TEXTURE, passing 16 by 16 as the
     * texture size.
     */
    private static void drawCustomHeart(class_332 context, int x, int y) {
        // Draw custom heart texture
        context.method_25290(
                class_1921::method_62277,
                NoOnesImmortalClient.CUSTOM_HEART_TEXTURE,
                x, y,
                0.0F, 0.0F,
                9, 9,
                16, 16
        );
    }

    /**
     * Preset names are matched after upper-casing and replace the configured X and Y completely.
     * Right-side presets start 150 px left of the screen width and bottom presets sit 20 px above
     * its height, so a 480-wide screen gives x = 330. CUSTOM and any unknown name keep
     * hudXPosition and hudYPosition.
     */
    private static int[] calculateHudPosition(class_310 client) {
        int x = NoOnesImmortal.CONFIG.hudXPosition;
        int y = NoOnesImmortal.CONFIG.hudYPosition;

        String position = NoOnesImmortal.CONFIG.hudPosition;
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        switch (position.toUpperCase()) {
            case "TOP_LEFT":
                x = 10;
                y = 10;
                break;
            case "TOP_RIGHT":
                x = screenWidth - 150;
                y = 10;
                break;
            case "BOTTOM_LEFT":
                x = 10;
                y = screenHeight - 20;
                break;
            case "BOTTOM_RIGHT":
                x = screenWidth - 150;
                y = screenHeight - 20;
                break;
            case "CUSTOM":
            default:
                // Use custom coordinates
                break;
        }

        return new int[]{x, y};
    }

    /**
     * Buckets current / max. With max 3: 3 lives gives 1.0 and green, 2 gives 0.67 and yellow, 1
     * gives 0.33 and orange, and 0 gives red.
     */
    private static int getColorForLives(int current, int max) {
        float ratio = (float) current / max;

        if (ratio <= 0.25f) {
            return 0xFF4444; // Red
        } else if (ratio <= 0.5f) {
            return 0xFFAA44; // Orange
        } else if (ratio <= 0.75f) {
            return 0xFFFF44; // Yellow
        } else {
            return 0x55FF55; // Green
        }
    }

    /**
     * SINGLE draws the texture with the number 11 px to its right; any other style draws up to ten
     * text heart glyphs in 0xFF5555.
     */
    private static void drawHearts(class_332 context, int startX, int y, int lives) {
        class_310 client = class_310.method_1551();

        if (NoOnesImmortal.CONFIG.hudHeartStyle.equals("SINGLE")) {
            // Single heart with number
            context.method_25290(
                    class_1921::method_62277,
                    NoOnesImmortalClient.CUSTOM_HEART_TEXTURE,
                    startX, y,
                    0.0F, 0.0F,
                    9, 9,
                    16, 16
            );

            // Draw number next to heart
            String livesText = String.valueOf(lives);
            int textX = startX + 11;
            int color = getColorForLives(lives, NoOnesImmortal.CONFIG.maxLives);
            context.method_25303(client.field_1772, livesText, textX, y + 1, color);
        } else {
            // Multiple hearts (default)
            int heartsToDraw = Math.min(lives, 10); // Cap at 10 hearts for display

            for (int i = 0; i < heartsToDraw; i++) {
                // Use text-based hearts instead of textures
                context.method_25303(client.field_1772, "\u2764", startX + (i * 10), y, 0xFF5555);
            }
        }
    }
}
