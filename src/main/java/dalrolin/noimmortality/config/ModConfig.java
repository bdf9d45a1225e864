/*
 * Holds every setting as a public field and reads and writes them as pretty-printed JSON at a path
 * relative to the working directory. Gson fills a newly built instance from the file, so keys
 * missing from the JSON keep the initializer defaults. Static fields such as GSON are not
 * serialized.
 */
package dalrolin.noimmortality.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import dalrolin.noimmortality.NoOnesImmortal;

public class ModConfig {
    public int maxLives = 3;
    public boolean enableDeathMessages = true;
    public String outOfLivesMessage = "\u00a74Your journey ends here. You have run out of lives!";
    public String lostLifeMessage = "\u00a7cYou lost a life! Remaining: %lives%";

    // HUD Settings
    public boolean showLivesHud = true;
    public boolean showHeartsInHud = true;
    public String hudHeartStyle = "MULTIPLE"; // Options: MULTIPLE, SINGLE

    // Custom HUD Position
    public int hudXPosition = 10;  // X coordinate for custom position
    public int hudYPosition = 10;  // Y coordinate for custom position

    // Predefined positions (used if custom position is disabled)
    public String hudPosition = "TOP_LEFT"; // Options: TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CUSTOM

    public String customHudText = "Lives: %current%/%max%"; // Custom text for hud

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE = "config/no-ones-immortal.json";

    public static ModConfig load() {
        File configFile = new File(CONFIG_FILE);
        // Creates the config folder so that save's FileWriter does not fail on a missing
        // directory.
        configFile.getParentFile().mkdirs();

        // A missing file is replaced by the defaults and written out at once. An empty file, or
        // one that fails to parse, yields defaults but is left unchanged on disk.
        if (!configFile.exists()) {
            ModConfig defaultConfig = new ModConfig();
            defaultConfig.save();
            NoOnesImmortal.LOGGER.info("Created default config file at {}", CONFIG_FILE);
            return defaultConfig;
        }

        try (FileReader reader = new FileReader(configFile)) {
            ModConfig config = GSON.fromJson(reader, ModConfig.class);
            // An empty file parses to null
            if (config == null) {
                config = new ModConfig();
            }
            NoOnesImmortal.LOGGER.info("Loaded config from {}", CONFIG_FILE);
            return config;
        } catch (IOException | JsonParseException e) {
            NoOnesImmortal.LOGGER.error("Failed to load config, using defaults", e);
            return new ModConfig();
        }
    }

    public void save() {
        File configFile = new File(CONFIG_FILE);
        configFile.getParentFile().mkdirs();

        // Errors are logged and swallowed, so callers such as the config screen carry on with the
        // in-memory values.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
            NoOnesImmortal.LOGGER.info("Saved config to {}", CONFIG_FILE);
        } catch (IOException e) {
            NoOnesImmortal.LOGGER.error("Failed to save config", e);
        }
    }
}
