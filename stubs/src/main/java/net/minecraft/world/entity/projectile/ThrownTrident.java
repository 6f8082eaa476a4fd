// Stand-in for Minecraft's ThrownTrident: hurts the first entity it hits for 8 and drops.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownTrident extends AbstractArrow {

    public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) {
        // Ignores the stack, which Minecraft keeps for pickup and enchantment effects.
        super(level, owner);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        result.m_82443_().m_6469_(new DamageSource(), 8.0F);
        m_20256_(getDeltaMovement().m_82542_(-0.01, -0.1, -0.01));
    }
}
