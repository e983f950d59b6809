// Stand-in for brigadier's ArgumentBuilder, also the tree's node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private final String name;
    private final boolean literal;
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    ArgumentBuilder(String name, boolean literal) {
        this.name = name;
        this.literal = literal;
    }

    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }

    public Command<S> find(String line, S source, Map<String, String> values) {
        for (ArgumentBuilder<S, ?> node : arguments) {
            if (!node.requirement.test(source)) continue;
            // Any argument takes the whole rest of the line, whatever its type; brigadier parses
            // by type.
            if (!node.literal) values.put(node.name, line);
            if (!node.literal || line.equals(node.name)) return node.command;
            if (line.startsWith(node.name + " ")) return node.find(line.substring(node.name.length() + 1), source, values);
        }
        return null;
    }
}
