// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.arguments) {
                // The first permitted child wins and any argument child matches any word;
                // Brigadier prefers a matching literal.
                if (next == null && child.requirement.test(source) && (child.type != null || child.name.equals(word))) next = child;
            }
            if ((node = next) == null) break;
            if (next.type != null) arguments.put(next.name, next.type.parse(word));
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
