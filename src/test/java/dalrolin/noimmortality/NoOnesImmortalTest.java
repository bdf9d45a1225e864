/*
 * Runs the mod against the game classes of this program: the initializers run once for the class,
 * and before each test the config returns to defaults, Cloth Config is unloaded, the HUD's cached
 * lives are cleared and the client gets a new player. Helpers fire the death event, read stored
 * lives from the server's persistent state and render the HUD into a class_332 whose recorded
 * lines are compared as strings. Each test builds its own server in a new temporary folder, so
 * stored lives never carry over, while the config object and listeners are shared.
 */
package dalrolin.noimmortality;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

import dalrolin.noimmortality.client.LivesHudRenderer;
import dalrolin.noimmortality.client.NoOnesImmortalClient;
import dalrolin.noimmortality.config.ModConfig;
import dalrolin.noimmortality.config.ModMenuIntegration;
import dalrolin.noimmortality.network.SyncLivesPayload;
import dalrolin.noimmortality.state.PlayerLivesState;

class NoOnesImmortalTest {
    private static final String HEART = "texture no-ones-immortal:textures/gui/heart.png at ";
    private final class_310 client = class_310.method_1551();
    /**
     * The same object the mod reads, so tests change settings by assigning its fields directly.
     */
    private final ModConfig config = NoOnesImmortal.CONFIG;
    private final class_437 parent = new class_437(null) { };

    @BeforeAll
    static void startGame() {
        // Run once, because Event keeps every registered listener and a second run would add each
        // one again.
        new NoOnesImmortal().onInitialize();
        new NoOnesImmortalClient().onInitializeClient();
    }

    // Default settings, no Cloth Config, no sync yet
    @BeforeEach
    void reset() throws Exception {
        // Copies each public field of a fresh ModConfig into the shared object, restoring defaults
        // without replacing the instance the mod holds.
        for (Field field : ModConfig.class.getFields()) {
            field.set(config, field.get(new ModConfig()));
        }
        FabricLoader.getInstance().mods.clear();
        Field cachedLives = LivesHudRenderer.class.getDeclaredField("cachedLives");
        cachedLives.setAccessible(true);
        // The private static field needs setAccessible and a null receiver;
        // hudStylePositionAndVisibility expects nothing drawn while it holds -1.
        cachedLives.setInt(null, -1);
        client.field_1724 = new class_746();
    }

    private static MinecraftServer server() throws Exception {
        return new MinecraftServer(Files.createTempDirectory(Path.of(""), "world"));
    }

    private static Integer lives(class_3222 player) {
        // Integer, so a player with no stored entry reads as null instead of failing on unboxing.
        return PlayerLivesState.getServerState(player.method_5682()).playerLives.get(player.method_5667());
    }

    private static void die(class_3222 player) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, null);
    }

    private static List<String> hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        return context.drawn;
    }

    private static String hudText(String lives) {
        return "text \"Lives: " + lives + "\" at 10,11 colour FFFFFF";
    }

    @Test
    void deathCostsALife() throws Exception {
        class_3222 player = server().join("Steve");
        die(player);
        // Default maxLives is 3, so one death leaves 2, and the HUD shows 2/3 with no separate
        // sync, so the death itself updated the client.
        assertEquals(2, lives(player));
        assertEquals(hudText("2/3"), hud().get(0));
        assertEquals(List.of("\u00a7cYou lost a life! Remaining: 2"), player.chat);
    }

    @Test
    void lastDeathMakesASpectator() throws Exception {
        config.maxLives = 2;
        class_3222 player = server().join("Steve");
        die(player);
        // With maxLives 2 the first death leaves 1 life and field_9215; the second leaves none and
        // switches to field_9219.
        assertEquals(class_1934.field_9215, player.gameMode);
        die(player);
        assertEquals(class_1934.field_9219, player.gameMode);
        assertEquals("\u00a74Your journey ends here. You have run out of lives!", player.chat.get(1));

        config.enableDeathMessages = false;
        class_3222 quiet = server().join("Alex");
        // With death messages off, lives still reach 0 but nothing goes to chat.
        die(quiet);
        die(quiet);
        assertEquals(0, lives(quiet));
        assertEquals(List.of(), quiet.chat);
    }

    @Test
    void joinAndRespawnSyncTheClient() throws Exception {
        config.maxLives = 4;
        class_3222 player = server().join("Steve");
        assertEquals(hudText("4/4"), hud().get(0));
        PlayerLivesState.getServerState(player.method_5682()).playerLives.put(player.method_5667(), 1);
        // Writing the state directly changes nothing on the client until the respawn event syncs
        // it.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, player, false);
        assertEquals(hudText("1/4"), hud().get(0));
    }

    @Test
    void setLivesCommand() throws Exception {
        MinecraftServer server = server();
        class_3222 player = server.join("Steve");
        // Level 2 is enough here, while the next test shows level 1 refused.
        class_2168 operator = new class_2168(server, 2);
        server.commands.execute("setlives Steve 7", operator);
        assertEquals(7, lives(player));
        // A count above maxLives is accepted and synced, shown as 7/3.
        assertEquals(hudText("7/3"), hud().get(0));
        assertEquals(List.of("Set lives for Steve to 7"), operator.feedback);
    }

    @Test
    void setLivesRefusesLowLevelsAndBadArguments() throws Exception {
        MinecraftServer server = server();
        class_3222 player = server.join("Steve");
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("setlives Steve 1", new class_2168(server, 1)));
        // A negative count, a non-number and a player who never joined all throw
        // CommandSyntaxException.
        for (String command : List.of("setlives Steve -1", "setlives Steve one", "setlives Alex 1")) {
            assertThrows(CommandSyntaxException.class, () -> server.commands.execute(command, new class_2168(server, 2)));
        }
        // Joining alone stores no entry, so null shows that none of the refused commands wrote
        // one.
        assertNull(lives(player));
    }

    @Test
    void livesAreSavedWithTheWorld() throws Exception {
        Path world = Files.createTempDirectory(Path.of(""), "world");
        MinecraftServer server = new MinecraftServer(world);
        die(server.join("Steve"));
        // save writes only states marked dirty, so the second server reads 2 only if the death
        // marked the lives state changed.
        server.save();
        assertEquals(2, lives(new MinecraftServer(world).join("Steve")));
    }

    @Test
    void hudDrawsTheTextAndAHeartALife() throws Exception {
        class_3222 player = server().join("Steve");
        // The hearts start after the text, which class_327 measures as 60 px (10 characters at 6
        // px) from x 10, and sit 10 px apart.
        assertEquals(List.of(hudText("3/3"), HEART + "76,10 size 9x9", HEART + "86,10 size 9x9", HEART + "96,10 size 9x9"), hud());
        ServerPlayNetworking.send(player, new SyncLivesPayload(12));
        assertEquals(11, hud().size());
        config.showHeartsInHud = false;
        assertEquals(List.of(hudText("12/3")), hud());
    }

    @Test
    void hudStylePositionAndVisibility() throws Exception {
        assertEquals(List.of(), hud());
        class_3222 player = server().join("Steve");
        config.hudHeartStyle = "SINGLE";
        config.maxLives = 4;
        int[] colours = {0xFF4444, 0xFFAA44, 0xFFFF44, 0x55FF55};
        for (int lives = 1; lives <= 4; lives++) {
            ServerPlayNetworking.send(player, new SyncLivesPayload(lives));
            // In SINGLE style one heart at 10,10 is followed by the bare count at 22,11, coloured
            // by colours[lives - 1].
            assertEquals(List.of(HEART + "10,10 size 9x9", String.format("text \"%d\" at 22,11 colour %06X", lives, colours[lives - 1])), hud());
        }
        config.hudXPosition = 30;
        // Right-hand corners put the heart at x 277 and bottom ones at y 220; of these, only
        // CUSTOM takes the x of 30 from hudXPosition.
        for (String place : List.of("TOP_RIGHT 277,10", "BOTTOM_LEFT 10,220", "BOTTOM_RIGHT 277,220", "CUSTOM 30,10")) {
            config.hudPosition = place.split(" ")[0];
            assertEquals(HEART + place.split(" ")[1] + " size 9x9", hud().get(0));
        }
        config.showLivesHud = false;
        assertEquals(List.of(), hud());
    }

    @Test
    void configFileKeepsTheSettings() throws Exception {
        // A path relative to the working directory; deleting it first makes load start with no
        // file.
        Path file = Path.of("config/no-ones-immortal.json");
        Files.deleteIfExists(file);
        assertEquals(3, ModConfig.load().maxLives);
        assertTrue(Files.readString(file).contains("\"maxLives\": 3"));
        config.maxLives = 7;
        config.save();
        assertEquals(7, ModConfig.load().maxLives);
        // Unparseable contents, a lone brace or an empty file, load as defaults instead of
        // throwing.
        for (String content : List.of("{", "")) {
            Files.writeString(file, content);
            assertEquals(3, ModConfig.load().maxLives);
        }
    }

    @Test
    void clothConfigScreenSavesTheSettings() {
        // Marks Cloth Config as loaded, so the factory builds a ConfigScreen rather than the plain
        // screen.
        FabricLoader.getInstance().mods.add("cloth-config");
        config.maxLives = 4;
        ConfigScreen screen = (ConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(parent);
        client.method_1507(screen);
        assertEquals(List.of("General", "HUD Display", "Messages"), screen.categories.stream().map(c -> c.name().getString()).toList());
        ConfigEntry<Integer> maxLives = (ConfigEntry<Integer>) screen.entry("Max Lives");
        assertEquals(4, maxLives.value);
        // 0 and 101 are refused: save returns a message and config keeps 4.
        for (int refused : new int[]{0, 101}) {
            maxLives.value = refused;
            assertNotNull(screen.save());
        }
        assertEquals(4, config.maxLives);
        maxLives.value = 5;
        ((ConfigEntry<String>) screen.entry("Lost Life Message")).value = "%lives% left";
        // A valid save copies the values into config, writes the file, as load reading 5 shows,
        // and reopens the parent.
        assertNull(screen.save());
        assertEquals("%lives% left", config.lostLifeMessage);
        assertEquals(5, ModConfig.load().maxLives);
        assertSame(parent, client.field_1755);
    }

    @Test
    void messageScreenWithoutClothConfig() {
        class_437 screen = new ModMenuIntegration().getModConfigScreenFactory().create(parent);
        client.method_1507(screen);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // Without Cloth Config the factory gives a screen that draws seven lines, the sixth
        // listing the current settings.
        assertEquals(7, context.drawn.size());
        assertTrue(context.drawn.get(5).contains("Current settings: Max Lives = 3"));
        screen.method_25419();
        assertSame(parent, client.field_1755);
    }
}
