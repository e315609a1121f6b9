package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.HashMap;

/** Stand-in for Brigadier's dispatcher, the root node. */
public class CommandDispatcher<S> extends ArgumentBuilder<S> {
    public CommandDispatcher() { super("", false); }

    public void register(ArgumentBuilder<S> command) { then(command); }

    /**
     * Throws IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
     */
    public int execute(String input, S source) { return execute(input, source, new HashMap<>()); }
}
