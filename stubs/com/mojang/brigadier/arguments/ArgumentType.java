// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /** Parses one word; the real one reads a StringReader. */
    T parse(String word) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
