/*
 * Handles hits for a thrown trident that moves its owner to where it lands. Each hit callback runs
 * the superclass handling first, returns when the level's f_46443_ is set, applies its effect, and
 * ends in teleportOwner. The owner is read from m_19749_ at hit time, so with no living owner the
 * effects still apply but nobody is moved.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Takes its owner to where it lands with Lucid for 3s; a hit mob is Paralyzed for 12s, and a hit block puts
 * Sleepy V on every other living entity within 5 blocks.
 */
public class ThrownDreamTrident extends ThrownTrident {

    public ThrownDreamTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        super(pLevel, pShooter, pStack);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (this.m_9236_().f_46443_) return;
        // A hit entity that is not living gets no effect, but the teleport below still runs.
        if (pResult.m_82443_() instanceof LivingEntity target)
            target.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), ElementalItem.toTicks(12), 0));
        teleportOwner();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        if (this.m_9236_().f_46443_) return;
        // Read once so the filter below can leave the owner out of the sleep effect.
        Entity owner = this.m_19749_();
        int radius = 5;
        // A cube with sides of 10 centred on the trident, e.g. a trident at x 100 gives x from 95
        // to 105. Its corners lie farther than 5 blocks from the centre.
        AABB box = new AABB(this.m_20185_() - radius, this.m_20186_() - radius, this.m_20189_() - radius,
                this.m_20185_() + radius, this.m_20186_() + radius, this.m_20189_() + radius);
        for (LivingEntity entity : this.m_9236_().m_6443_(LivingEntity.class, box, e -> e != owner))
            entity.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_SLEEPY.get(), ElementalItem.toTicks(10), 4));
        teleportOwner();
    }

    private void teleportOwner() {
        if (this.m_19749_() instanceof LivingEntity owner) {
            owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // Lucid is applied after the move, for toTicks(3), which the test expects as 60 ticks.
            owner.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_LUCID.get(), ElementalItem.toTicks(3), 0));
        }
    }
}
