// Stand-in for Minecraft's LivingEntity: health, effects that run down, and the item in use.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = m_21233_();
    private ItemStack useItem = ItemStack.EMPTY;

    public LivingEntity(Level level) {
        super(level, 0.6F, 1.8F);
    }

    public float m_21223_() {
        return health;
    }

    public final float m_21233_() {
        return 20.0F;
    }

    public void m_5634_(float amount) {
        health = Math.min(health + amount, m_21233_());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Armor and the invulnerability time after a hit are ignored, unlike Minecraft, so each
        // call takes the full amount, down to 0 health.
        health = Math.max(health - amount, 0);
        return true;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    public final boolean m_7292_(MobEffectInstance effect) {
        // Replaces any effect of the same kind, while Minecraft merges the two, keeping the
        // stronger or longer.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.EMPTY;
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
    }
}
