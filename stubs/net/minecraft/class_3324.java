package net.minecraft;

import java.util.*;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's player manager. */
public class class_3324 {
    private final List<class_3222> field_14351 = new ArrayList<>();
    private final MinecraftServer field_14360;

    public class_3324(MinecraftServer server) { field_14360 = server; }

    /**
     * Connection and data are ignored, and only listing and the join broadcast happen, unlike
     * Minecraft's full login.
     */
    public void onPlayerConnect(class_2535 connection, class_3222 player, class_8792 data) {
        field_14351.add(player);
        method_43514(class_2561.method_43469("multiplayer.player.joined", player.method_5476()).method_27692(class_124.field_1054), false);
    }

    public void method_14611(class_3222 player) { field_14351.remove(player); }

    public void method_43514(class_2561 message, boolean overlay) { method_43512(message, player -> message, overlay); }

    public void method_43512(class_2561 message, Function<class_3222, class_2561> factory, boolean overlay) {
        field_14360.method_43496(message);
        for (class_3222 player : field_14351) {
            class_2561 text = factory.apply(player);
            if (text != null) player.method_43502(text, overlay);
        }
    }
}
