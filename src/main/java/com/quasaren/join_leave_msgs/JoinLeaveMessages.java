/*
 * Keeps one custom join text and one custom leave text per player id in two shared static maps.
 * Both maps are filled from the files join and leave under config/join_leave_msgs before the
 * command listener is registered. saveMessages writes a whole map back to its file as plain
 * strings. Loading turns each string back into text through class_2561.method_43470.
 */
package com.quasaren.join_leave_msgs;

import com.quasaren.join_leave_msgs.command.CommandSetLoginMsg;
import com.quasaren.join_leave_msgs.command.CommandSetLogoutMsg;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2561;

public class JoinLeaveMessages implements ModInitializer {
    public static final Map<UUID, class_2561> LOGIN_MESSAGES = new HashMap<>();
    public static final Map<UUID, class_2561> LOGOUT_MESSAGES = new HashMap<>();
    // A properties file per name: player id -> the text with its § codes.
    private static final Path DIRECTORY = Path.of("config", "join_leave_msgs");

    @Override
    public void onInitialize() {
        loadMessages(LOGIN_MESSAGES, "join");
        loadMessages(LOGOUT_MESSAGES, "leave");
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            CommandSetLoginMsg.register(dispatcher);
            CommandSetLogoutMsg.register(dispatcher);
        });
    }

    public static void saveMessages(Map<UUID, class_2561> messages, String name) {
        Properties properties = new Properties();
        // Only getString is stored, so a text keeps its § codes only if they are part of that
        // string.
        messages.forEach((id, text) -> properties.setProperty(id.toString(), text.getString()));
        try (Writer writer = Files.newBufferedWriter(Files.createDirectories(DIRECTORY).resolve(name))) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void loadMessages(Map<UUID, class_2561> messages, String name) {
        Path file = DIRECTORY.resolve(name);
        // A missing file leaves the map unchanged, which is empty on a first start.
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            Properties properties = new Properties();
            properties.load(reader);
            // Entries are added on top of the map's contents without clearing it. A key that is
            // not a UUID throws IllegalArgumentException, which stops the load part way.
            properties.forEach((id, text) -> messages.put(UUID.fromString((String) id), class_2561.method_43470((String) text)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
