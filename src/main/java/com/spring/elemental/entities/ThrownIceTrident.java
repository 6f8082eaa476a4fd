/*
 * A thrown trident that reacts to its two hit callbacks in different ways. An entity hit gives a
 * living target Freezing, and a block hit replaces blocks in a cube around the struck block with
 * BlockInit's energized ice. Both act only after the superclass handling and only when the level's
 * f_46443_ is false.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A hit mob gets Freezing V for 10s; a hit block turns every non-air block within 2 blocks of it into energized ice.
 */
public class ThrownIceTrident extends ThrownTrident {

    public ThrownIceTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        super(pLevel, pShooter, pStack);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!this.m_9236_().f_46443_ && pResult.m_82443_() instanceof LivingEntity target)
            target.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), ElementalItem.toTicks(10), 4));
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        if (this.m_9236_().f_46443_) return;
        // The cube is centred on the struck block's position, not on the trident's own position.
        BlockPos hit = pResult.m_82425_();
        // Offsets from -2 to 2 on each axis give 5×5×5 = 125 positions, the struck block included.
        // On the test's ground this yields 75 below y 0, three layers of 25.
        for (BlockPos pos : BlockPos.m_121940_(hit.m_7918_(-2, -2, -2), hit.m_7918_(2, 2, 2))) {
            if (!this.m_9236_().m_8055_(pos).m_60795_())
                this.m_9236_().m_46597_(pos, BlockInit.ENERGIZED_ICE.get().m_49966_());
        }
    }
}
