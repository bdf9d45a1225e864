/*
 * Reads fabric.mod.json from the classpath, constructs each class listed under its main, client
 * and modmenu entrypoints, runs the initializers and keeps the rest as Mod Menu integrations. Each
 * line of standard input then becomes one action on a server kept in the relative folder world: a
 * slash command, a join, a death with its respawn, a HUD render or a config screen action. A fresh
 * class_332 for each line collects what gets drawn, which is printed after the action, and the
 * world is saved once input ends.
 */
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

// Plays Fabric Loader and the game: the mod's entrypoints, a server on ./world, a client, one event a line
public class Example {
    public static void main(String[] args) throws Exception {
        // Each argument joins FabricLoader's mod set, so passing cloth-config makes isModLoaded
        // report it and the config factory builds a Cloth screen.
        FabricLoader.getInstance().mods.addAll(List.of(args));
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        List<ModMenuApi> modMenu = new ArrayList<>();
        // All three keys must be present as arrays, since Gson gives null for a missing one and
        // the inner loop would then throw; main entrypoints run before client ones.
        for (String kind : List.of("main", "client", "modmenu")) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else if (entrypoint instanceof ClientModInitializer client) {
                    client.onInitializeClient();
                } else {
                    modMenu.add((ModMenuApi) entrypoint);
                }
            }
        }

        MinecraftServer server = new MinecraftServer(Path.of("world"));
        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits only once, so "config Max Lives=5" keeps "Max Lives=5" whole in words[1],
            // inner space included.
            String[] words = line.trim().split(" ", 2);
            class_3222 player = words.length > 1 ? server.players.get(words[1]) : null;
            class_332 context = new class_332();
            try {
                if (line.startsWith("/")) {
                    // Permission level 4, above the level 2 that the tests treat as enough for
                    // setlives.
                    class_2168 console = new class_2168(server, 4);
                    server.commands.execute(line.substring(1), console);
                    console.feedback.forEach(System.out::println);
                } else if (words[0].equals("join") && words.length > 1) {
                    server.join(words[1]);
                    client.field_1724 = new class_746();
                    System.out.println(words[1] + " joined");
                } else if (words[0].equals("die") && player != null) {
                    // Death and respawn fire back to back, with a null damage source, the same
                    // object as old and new player, and alive false.
                    ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, null);
                    ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, player, false);
                    player.chat.forEach(message -> System.out.println("[chat] " + message));
                    player.chat.clear();
                    System.out.println(words[1] + " is in " + (player.gameMode == class_1934.field_9219 ? "spectator" : "survival") + " mode");
                } else if (words[0].equals("hud")) {
                    HudRenderCallback.EVENT.invoker().onHudRender(context, null);
                } else if (words[0].equals("config")) {
                    for (ModMenuApi api : modMenu) {
                        // Each factory gets a null parent, so a successful save on a Cloth screen
                        // passes null to method_1507 as the next screen.
                        class_437 screen = api.getModConfigScreenFactory().create(null);
                        client.method_1507(screen);
                        if (!(screen instanceof ConfigScreen cloth)) {
                            screen.method_25394(context, 0, 0, 0);
                        } else if (words.length == 1) {
                            cloth.categories.forEach(category -> category.entries().forEach(entry ->
                                    System.out.println(category.name().getString() + " / " + entry.name.getString() + " = " + entry.value)));
                        } else {
                            // "Max Lives=5" splits into "Max Lives" and "5"; text without '='
                            // gives a one-element array, which configure reports as no such entry.
                            System.out.println(configure(cloth, words[1].split("=", 2)));
                        }
                    }
                } else {
                    System.out.println("usage: join NAME | die NAME | /COMMAND | hud | config [ENTRY NAME=VALUE]");
                }
            } catch (CommandSyntaxException | NumberFormatException e) {
                // Only these two are caught: "config Max Lives=five" makes Integer.valueOf throw
                // and prints an error, while any other exception ends the program.
                System.out.println("Error: " + e.getMessage());
            }
            context.drawn.forEach(System.out::println);
        }
        server.save();
    }

    // Sets an entry as typed and presses Save
    private static String configure(ConfigScreen screen, String[] assignment) {
        ConfigEntry<Object> entry = (ConfigEntry<Object>) screen.entry(assignment[0].trim());
        if (entry == null || assignment.length < 2) {
            return "No such entry";
        }
        String text = assignment[1].trim();
        // The text takes the type of the current value: with 3 stored, " 7" becomes Integer 7;
        // Boolean.valueOf gives false for anything but "true" in any case; other entries keep the
        // text.
        entry.value = entry.value instanceof Integer ? Integer.valueOf(text) : entry.value instanceof Boolean ? Boolean.valueOf(text) : text;
        // If any entry reports an error, nothing is stored and that error is returned, but the
        // typed value stays in the entry and is checked again on the next save.
        String error = screen.save();
        return error != null ? "Error: " + error : "Saved " + entry.name.getString() + " = " + entry.value;
    }
}
