package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's server player. */
public record class_3222(GameProfile method_7334, MinecraftServer method_5682) {
    public class_2561 method_5476() { return class_2561.method_43470(method_7334.getName()); }

    /**
     * Prints instead of sending, and ignores overlay.
     */
    public void method_43502(class_2561 message, boolean overlay) { System.out.println("[" + method_7334.getName() + "] " + message); }
}
