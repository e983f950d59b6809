// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        Command<S> command = root.find(input, source, arguments);
        // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source, arguments));
    }
}
