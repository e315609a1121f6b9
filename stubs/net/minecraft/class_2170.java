package net.minecraft;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

/** Stand-in for Minecraft's command manager. */
public class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String literal) { return new ArgumentBuilder<>(literal, false); }

    /**
     * The type is ignored, so every argument node takes the remaining input.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, true); }

    public enum class_5364 { field_25421 }
}
