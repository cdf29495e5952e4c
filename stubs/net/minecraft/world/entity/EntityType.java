// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);

    public T create(Level level) { return factory.apply(level); }
}
