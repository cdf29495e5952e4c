// Brigadier stand-in.
package com.mojang.brigadier.arguments;

public class DoubleArgumentType implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }
    public static double getDouble(com.mojang.brigadier.context.CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
    /**
     * Bad input throws NumberFormatException, not Brigadier's CommandSyntaxException.
     */
    public Double parse(String word) { return Double.parseDouble(word); }
}
