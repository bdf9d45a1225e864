package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

// Stand-in for Brigadier's IntegerArgumentType
public record IntegerArgumentType(int minimum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        // Rejects ten-digit numbers, unlike Brigadier, which accepts any value in int range.
        if (!word.matches("-?\\d{1,9}")) {
            throw new CommandSyntaxException("Invalid integer '" + word + "'");
        }
        int value = Integer.parseInt(word);
        if (value < minimum) {
            throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + value);
        }
        return value;
    }
}
