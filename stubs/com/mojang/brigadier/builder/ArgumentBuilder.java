package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.ToIntFunction;

/** Stand-in for Brigadier's nodes: a literal takes one word, an argument the rest. */
public class ArgumentBuilder<S> {
    final String name;
    final boolean argument;
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, boolean argument) { this.name = name; this.argument = argument; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    public int execute(String input, S source, Map<String, String> arguments) {
        if (!input.isEmpty()) {
            String[] words = input.split(" ", 2);
            for (ArgumentBuilder<S> child : children) {
                if (child.argument) arguments.put(child.name, input);
                // Children are tried in the order they were added, and an argument child matches
                // any input and takes all of it, unlike Brigadier, which prefers a matching
                // literal over arguments.
                if (child.argument || child.name.equals(words[0])) return child.execute(child.argument || words.length < 2 ? "" : words[1], source, arguments);
            }
        }
        if (!input.isEmpty() || command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
