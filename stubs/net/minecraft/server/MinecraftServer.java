package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

/** Stand-in for Minecraft's dedicated server: a console on standard input (see the README). */
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final class_3312 userCache = new class_3312();

    public class_3324 method_3760() { return playerManager; }

    public class_3312 method_3793() { return userCache; }

    public void method_43496(class_2561 message) { System.out.println("[Server] " + message.getString()); }

    public static void main(String[] args) {
        var server = new MinecraftServer();
        var dispatcher = new CommandDispatcher<class_2168>();
        // Listeners get null for registry access, where Fabric API passes a real object.
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.field_25421));
        var handlers = new HashMap<String, class_3244>();
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ", 2);
            try {
                switch (words[0]) {
                    case "join" -> {
                        String[] names = words[1].split(" ");
                        // The id hashes only the last word, unlike Minecraft's offline ids, which
                        // prefix the name with a fixed string.
                        var profile = new GameProfile(UUID.nameUUIDFromBytes(names[names.length - 1].getBytes()), names[0]);
                        var player = new class_3222(profile, server);
                        handlers.put(names[0], new class_3244(player));
                        server.playerManager.onPlayerConnect(null, player, null);
                        server.userCache.put(profile.getId(), profile);
                    }
                    case "leave" -> handlers.remove(words[1]).onDisconnected(null);
                    case "say" -> server.playerManager.method_43514(class_2561.method_43470(words[1]), false);
                    default -> dispatcher.execute(words[1].substring(1), new class_2168(handlers.get(words[0]).field_14140));
                }
            } catch (RuntimeException e) {
                System.out.println("[Server] " + e.getMessage());
            }
        }
    }
}
