/*
 * Walks words split on spaces to the first permitted child, argument or literal, unlike Brigadier,
 * which prefers a matching literal over argument nodes.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Brigadier's CommandDispatcher
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S>> nodes = roots;
        Command<S> command = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            ArgumentBuilder<S> node = nodes.stream()
                    .filter(n -> n.requirement.test(source) && (n.type != null || n.name.equals(word)))
                    .findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown command: " + input));
            if (node.type != null) {
                arguments.put(node.name, node.type.parse(word));
            }
            command = node.command;
            nodes = node.children;
        }
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }
}
