package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's greedy string argument. */
public class StringArgumentType {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }

    /**
     * A missing name gives null here, where Brigadier throws.
     */
    public static String getString(CommandContext<?> context, String name) { return context.arguments().get(name); }
}
