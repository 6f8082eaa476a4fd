/*
 * A thrown trident whose per-tick update places Blocks.f_50083_ at its block position while it
 * flies. Both hit callbacks end in explode, which runs after the superclass handling.
 */
package com.spring.elemental.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Sets the air it flies through on fire and explodes, breaking no blocks, where it hits.
 */
public class ThrownFireTrident extends ThrownTrident {

    public ThrownFireTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        super(pLevel, pShooter, pStack);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        BlockPos pos = this.m_20183_();
        // Placement needs f_36703_ false, the level's f_46443_ false and m_46859_ true at pos. Pos
        // is read after super.m_8119_ has run.
        if (!this.f_36703_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46859_(pos))
            this.m_9236_().m_46597_(pos, Blocks.f_50083_.m_49966_());
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        explode();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        explode();
    }

    private void explode() {
        // Radius 2.0F, with the trident itself passed as the explosion's source entity. Because an
        // entity hit and a block hit each call this, each hit yields its own explosion.
        if (!this.m_9236_().f_46443_)
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
    }
}
