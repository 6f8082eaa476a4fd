/*
 * A thrown trident that spawns lightning bolts. It places one at the m_20097_ position of an
 * entity it hits. While f_36703_ is set, it also places one at its own block position on a fixed
 * interval until five have fallen. Every bolt goes through strike, which does nothing when the
 * level's f_46443_ is set.
 */
package com.spring.elemental.entities;

import com.spring.elemental.items.ElementalItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A hit mob is struck by lightning; lying in the ground, the trident strikes itself every 3s, 5 times at most.
 */
public class ThrownLightningTrident extends ThrownTrident {

    /**
     * Counts ticks only while f_36703_ is set and fewer than 5 timed strikes have fallen. It
     * starts at 0 for each entity.
     */
    private int groundTicks;
    /**
     * Counts only the timed strikes; the strike from an entity hit is not counted.
     */
    private int strikes;

    public ThrownLightningTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        super(pLevel, pShooter, pStack);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The order of the checks matters: groundTicks rises only after the first two pass. With
        // toTicks(3) at 60, strikes fall at ground ticks 60, 120, 180, 240 and 300, and then stop.
        if (this.f_36703_ && strikes < 5 && ++groundTicks % ElementalItem.toTicks(3) == 0) {
            strikes++;
            strike(this.m_20183_());
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        strike(pResult.m_82443_().m_20097_());
    }

    private void strike(BlockPos pos) {
        if (this.m_9236_().f_46443_) return;
        // If m_20615_ returns null, the strike is skipped without a bolt.
        LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
        if (lightningbolt != null) {
            lightningbolt.m_20219_(Vec3.m_82539_(pos));
            lightningbolt.m_20879_(this.m_19749_() instanceof ServerPlayer player ? player : null);
            this.m_9236_().m_7967_(lightningbolt);
        }
    }
}
