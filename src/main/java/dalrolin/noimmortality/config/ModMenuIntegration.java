/*
 * Gives Mod Menu a factory for this mod's settings screen, chosen on each call by whether the
 * cloth-config mod is loaded. When it is loaded, the factory builds ClothConfigScreen. Otherwise
 * it builds a plain screen that explains manual configuration, shows the current maximum lives,
 * and in method_25419 hands the parent screen to field_22787.method_1507.
 */
package dalrolin.noimmortality.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import dalrolin.noimmortality.NoOnesImmortal;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Check if Cloth Config is available
        boolean hasClothConfig = FabricLoader.getInstance().isModLoaded("cloth-config");

        if (hasClothConfig) {
            // Use Cloth Config GUI
            return parent -> ClothConfigScreen.createConfigScreen(parent);
        } else {
            // Show simple message screen about installing Cloth Config
            return parent -> new SimpleMessageScreen(parent, hasClothConfig);
        }
    }

    // Simple message screen when Cloth Config is not installed
    private static class SimpleMessageScreen extends class_437 {
        private final class_437 parent;
        private final boolean hasClothConfig;

        public SimpleMessageScreen(class_437 parent, boolean hasClothConfig) {
            super(class_2561.method_43470("No One's Immortal Config"));
            this.parent = parent;
            this.hasClothConfig = hasClothConfig;
        }

        @Override
        public void method_25419() {
            // Guards the call, so nothing happens while field_22787 is null.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(parent);
            }
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // Runs before the text below, so the title and message lines are painted after
            // whatever the super call draws.
            super.method_25394(context, mouseX, mouseY, delta);

            // Draw title
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

            // Draw message about Cloth Config
            String message1 = "To configure this mod, please install:";
            String message2 = "Cloth Config API (from Modrinth or CurseForge)";
            String message3 = "You can find on Modrinth or CurseForge";
            // Built every frame, so it reflects the current CONFIG.maxLives.
            String message4 = "Current settings: Max Lives = " + NoOnesImmortal.CONFIG.maxLives;
            String message5 = "Edit config/no-ones-immortal.json to configure manually";

            // Every line uses x = field_22789 / 2, and the lines sit at -40, -20, +10, +40 and +60
            // from field_22790 / 2.
            context.method_25300(this.field_22793, message1, this.field_22789 / 2, this.field_22790 / 2 - 40, 0xFFFFFF);
            context.method_25300(this.field_22793, message2, this.field_22789 / 2, this.field_22790 / 2 - 20, 0xFFAAAA);
            context.method_25300(this.field_22793, message3, this.field_22789 / 2, this.field_22790 / 2 + 10, 0xAAAAAA);
            context.method_25300(this.field_22793, message4, this.field_22789 / 2, this.field_22790 / 2 + 40, 0x55FF55);
            context.method_25300(this.field_22793, message5, this.field_22789 / 2, this.field_22790 / 2 + 60, 0xAAAAAA);
        }
    }
}
