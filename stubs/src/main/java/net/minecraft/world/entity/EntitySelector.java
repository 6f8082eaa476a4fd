// Stand-in for Minecraft's EntitySelector.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public class EntitySelector {
    public static final Predicate<Entity> f_20403_ = entity -> entity instanceof LivingEntity && entity.m_6084_();
}
