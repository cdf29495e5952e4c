// Stand-in for Brigadier. The builder is also the tree's node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public String name;
    public ArgumentType<?> type; // null for a literal
    public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return self(); }

    public T executes(Command<S> command) { this.command = command; return self(); }

    public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
}
