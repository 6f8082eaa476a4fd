/*
 * A thrown trident that, after the superclass handling of either an entity hit or a block hit,
 * moves its owner to its own current position.
 */
package com.spring.elemental.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Takes its owner to where it lands, on a mob or on a block.
 */
public class ThrownEnderTrident extends ThrownTrident {

    public ThrownEnderTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        super(pLevel, pShooter, pStack);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        teleportOwner();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        teleportOwner();
    }

    private void teleportOwner() {
        Entity owner = this.m_19749_();
        // Unlike the dream trident, any non-null owner is moved, living or not, and no effect is
        // given. Nothing happens while the level's f_46443_ is set.
        if (!this.m_9236_().f_46443_ && owner != null) {
            owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        }
    }
}
