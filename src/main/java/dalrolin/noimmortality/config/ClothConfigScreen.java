/*
 * Builds the settings screen with three categories: General, HUD Display and Messages. Each entry
 * starts from the current value in NoOnesImmortal.CONFIG, and its save consumer writes the edited
 * value straight back into that shared object; the saving runnable then writes the whole object to
 * disk. Because the HUD and the death handlers read the same CONFIG instance, saved edits apply
 * without a restart. The default values here repeat ModConfig's field initializers, so keep the
 * two in step to make a reset match a fresh file.
 */
package dalrolin.noimmortality.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import dalrolin.noimmortality.NoOnesImmortal;

public class ClothConfigScreen {
    /**
     * A new screen is built on each call from CONFIG as it is at that moment, so reopening the
     * screen shows values saved earlier.
     */
    public static class_437 createConfigScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("No One's Immortal Config"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // General Settings Category
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

        // Limited to 1 through 100. A change only affects players with no stored count, the %max%
        // placeholder and the HUD colour ratio; counts already in PlayerLivesState stay as they
        // are.
        general.addEntry(entryBuilder
                .startIntField(class_2561.method_43470("Max Lives"), NoOnesImmortal.CONFIG.maxLives)
                .setDefaultValue(3)
                .setMin(1)
                .setMax(100)
                .setTooltip(class_2561.method_43470("The number of lives each player starts with"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.maxLives = val)
                .build());

        // HUD Settings Category
        ConfigCategory hud = builder.getOrCreateCategory(class_2561.method_43470("HUD Display"));

        hud.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43470("Show Lives HUD"), NoOnesImmortal.CONFIG.showLivesHud)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Display your remaining lives on the HUD"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.showLivesHud = val)
                .build());

        hud.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43470("Show Hearts in HUD"), NoOnesImmortal.CONFIG.showHeartsInHud)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Display heart symbols next to the lives counter"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.showHeartsInHud = val)
                .build());

        // These option strings must match LivesHudRenderer, which tests hudHeartStyle against
        // SINGLE with a case-sensitive equals.
        hud.addEntry(entryBuilder
                .startSelector(class_2561.method_43470("Heart Display Style"),
                        new String[]{"MULTIPLE", "SINGLE"},
                        NoOnesImmortal.CONFIG.hudHeartStyle)
                .setDefaultValue("MULTIPLE")
                .setTooltip(class_2561.method_43470("MULTIPLE: row of hearts (up to 10)\nSINGLE: one custom heart + lives count"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.hudHeartStyle = val)
                .build());

        // The names match the upper-cased switch in calculateHudPosition; picking any preset means
        // the X and Y fields below are ignored.
        hud.addEntry(entryBuilder
                .startSelector(class_2561.method_43470("HUD Position"),
                        new String[]{"TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT", "CUSTOM"},
                        NoOnesImmortal.CONFIG.hudPosition)
                .setDefaultValue("TOP_LEFT")
                .setTooltip(class_2561.method_43470("Choose where the HUD appears on screen"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.hudPosition = val)
                .build());

        // The bounds are fixed numbers and are not read from the window size.
        hud.addEntry(entryBuilder
                .startIntField(class_2561.method_43470("Custom HUD X Position"), NoOnesImmortal.CONFIG.hudXPosition)
                .setDefaultValue(10)
                .setMin(0)
                .setMax(1920)
                .setTooltip(class_2561.method_43470("X coordinate (only used when position is CUSTOM)"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.hudXPosition = val)
                .build());

        hud.addEntry(entryBuilder
                .startIntField(class_2561.method_43470("Custom HUD Y Position"), NoOnesImmortal.CONFIG.hudYPosition)
                .setDefaultValue(10)
                .setMin(0)
                .setMax(1080)
                .setTooltip(class_2561.method_43470("Y coordinate (only used when position is CUSTOM)"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.hudYPosition = val)
                .build());

        // The renderer replaces %current% and %lives% with the same count.
        hud.addEntry(entryBuilder
                .startStrField(class_2561.method_43470("Custom HUD Text"), NoOnesImmortal.CONFIG.customHudText)
                .setDefaultValue("Lives: %current%/%max%")
                .setTooltip(class_2561.method_43470("Customize HUD text. Use %current%, %max%, or %lives%"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.customHudText = val)
                .build());

        // Message Settings Category
        ConfigCategory messages = builder.getOrCreateCategory(class_2561.method_43470("Messages"));

        // Turns off both chat messages sent on death; the lives decrement and the method_7336
        // change still run.
        messages.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43470("Enable Death Messages"), NoOnesImmortal.CONFIG.enableDeathMessages)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show messages when players lose lives"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.enableDeathMessages = val)
                .build());

        // Sent as it is; no placeholder is replaced in this message.
        messages.addEntry(entryBuilder
                .startStrField(class_2561.method_43470("Out of Lives Message"), NoOnesImmortal.CONFIG.outOfLivesMessage)
                .setDefaultValue("\u00a74Your journey ends here. You have run out of lives!")
                .setTooltip(class_2561.method_43470("Message shown when a player runs out of lives"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.outOfLivesMessage = val)
                .build());

        messages.addEntry(entryBuilder
                .startStrField(class_2561.method_43470("Lost Life Message"), NoOnesImmortal.CONFIG.lostLifeMessage)
                .setDefaultValue("\u00a7cYou lost a life! Remaining: %lives%")
                .setTooltip(class_2561.method_43470("Message shown when losing a life (use %lives% for remaining lives)"))
                .setSaveConsumer(val -> NoOnesImmortal.CONFIG.lostLifeMessage = val)
                .build());

        // Save on close
        builder.setSavingRunnable(() -> {
            NoOnesImmortal.CONFIG.save();
            NoOnesImmortal.LOGGER.info("Config saved from GUI");
        });

        return builder.build();
    }
}
