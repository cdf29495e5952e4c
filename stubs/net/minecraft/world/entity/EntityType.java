// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    /**
     * A plain Entity named Zombie, not a Zombie mob.
     */
    public static final EntityType<Entity> ZOMBIE = new EntityType<>(level -> new Entity(level, "Zombie", java.util.UUID.randomUUID()));

    public T create(Level level) { return factory.apply(level); }
}
