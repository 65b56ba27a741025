// Stand-in for the game: starts the mod as Fabric does and plays standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Unlike the game's entry point, this stub drives the mod from text. start() runs the main and
 * client entrypoints listed in fabric.mod.json, fires command registration and keeps the mixin
 * method injected into getDroppedStacks. play() applies one line and returns a summary of health,
 * fire ticks, hand, inventory and ground items, or an error text.
 */
public class Main {
    public static final class_3218 world = new class_3218();
    public static final MinecraftServer server = new MinecraftServer();
    public static final class_3222 player = new class_3222();
    public static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static final class_310 client = new class_310();
    private static final Map<String, Block> BLOCKS = Map.of("iron_ore", new Block("raw_iron", class_3481.field_28988),
        "gold_ore", new Block("raw_gold", class_3481.field_23062), "stone", new Block("cobblestone"));
    private static Method dropsHandler;

    private record Block(String drop, class_6862... tags) {}

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(play(in.nextLine()));
    }

    public static void start() throws Exception {
        if (player.world != null) return;
        player.world = world;
        server.method_3760().method_14571().add(player);
        client.field_1724 = new class_746();
        client.field_1724.field_3944 = command -> dispatcher.execute(command, new class_2168(player));
        JsonObject mod = read("fabric.mod.json");
        for (String side : List.of("main", "client")) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                if (instance instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
        // Fires registration once, with null registry access and environment.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement name : mixins.getAsJsonArray("mixins")) {
            for (Method method : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && inject.method()[0].equals("getDroppedStacks")) dropsHandler = method;
            }
        }
        dropsHandler.setAccessible(true);
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public static String play(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "give" -> player.mainHand = new class_1799(item(words[1]), Integer.parseInt(words[2]));
                case "hurt" -> player.health -= Float.parseFloat(words[1]);
                case "fire" -> player.method_20803(Integer.parseInt(words[1]));
                case "spectator" -> player.spectator = !player.spectator;
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        if (player.method_5809()) player.method_20803(player.method_20802() - 1);
                        server.ticks++;
                        ServerTickEvents.END_SERVER_TICK.invoker().accept(server);
                        ClientTickEvents.END_CLIENT_TICK.invoker().accept(client);
                    }
                }
                case "key" -> {
                    KeyBindingHelper.KEYS.forEach(key -> key.press(Integer.parseInt(words[1])));
                    ClientTickEvents.END_CLIENT_TICK.invoker().accept(client);
                }
                case "kill" -> {
                    class_1309 mob = switch (words[1]) {
                        case "enderman" -> new class_1560();
                        case "blaze" -> new class_1545();
                        default -> throw new IllegalArgumentException("unknown mob");
                    };
                    mob.world = world;
                    mob.attacker = player;
                    ServerLivingEntityEvents.AFTER_DEATH.invoker().accept(mob, null);
                }
                case "piglin" -> {
                    class_4836 piglin = new class_4836();
                    piglin.baby = line.endsWith(" baby");
                    world.method_8649(piglin);
                }
                case "mine" -> {
                    Block block = BLOCKS.get(words[1]);
                    CallbackInfoReturnable<List<class_1799>> cir = new CallbackInfoReturnable<>("getDroppedStacks",
                        dropsHandler.getAnnotation(Inject.class).cancellable(), List.of(new class_1799(new class_1792(block.drop(), 64), 1)));
                    // Calls the handler reflectively on a fresh mixin instance instead of applying
                    // the mixin to the game's loot code.
                    dropsHandler.invoke(dropsHandler.getDeclaringClass().getConstructor().newInstance(),
                        new class_2680(new class_2248(block.tags())), new class_47.class_48(), cir);
                    cir.getReturnValue().forEach(drop -> world.method_8649(new class_1542(world, 1, 0, 0, drop)));
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line");
                    client.field_1724.field_3944.method_45731(line.substring(1));
                }
            }
        } catch (Exception e) {
            return "cannot play '" + line + "': " + e;
        }
        return "health " + player.health + ", fire " + player.method_20802() + ", hand " + player.mainHand
            + ", inventory " + Arrays.stream(player.method_31548().slots).filter(slot -> slot != null).toList()
            + ", ground " + world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).stack).toList();
    }

    private static class_1792 item(String id) throws ReflectiveOperationException {
        for (var field : class_1802.class.getFields()) {
            if (((class_1792) field.get(null)).id().equals(id)) return (class_1792) field.get(null);
        }
        throw new IllegalArgumentException("unknown item " + id);
    }
}
