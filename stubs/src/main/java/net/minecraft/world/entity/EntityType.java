// Stand-in for Minecraft's EntityType: makes an entity of its type in a level.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory.apply(level);
    }
}
