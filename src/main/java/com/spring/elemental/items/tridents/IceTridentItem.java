/*
 * Defines a trident item that, while powered, puts Freezing on every target it hits in melee and
 * can be thrown for 10 charge as a ThrownIceTrident. The hit effect has no chance roll: every
 * powered hit applies it. Releases spend charge through consumeCharge from ElementalTridentItem on
 * both sides, and only the server spawns the entity. Unpowered stacks get only the parent's hit
 * and release behaviour.
 */
package com.spring.elemental.items.tridents;

import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.entities.ThrownIceTrident;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalTridentItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class IceTridentItem extends ElementalTridentItem {

    public IceTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Fixed per-class constant, the same for every stack.
     */
    public int m_142159_(ItemStack pStack) {
        return 9615870;
    }
    /*==============================Effects================================*/

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if(getPowered(pStack)){
            // Duration is 200 raw ticks, not passed through toTicks, at amplifier 2, which the
            // tooltip shows as "freezing III" since amplifier 0 is level I.
            pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), 200, 2));
        }
        // The parent result is returned for powered and unpowered stacks alike.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // The parent release runs first for every holder, before any powered logic.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        if (pLivingEntity instanceof Player player) {
            if(getPowered(pStack)){
                // ticksHeld is m_8105_(pStack) minus the remaining pTimeCharged; below 10,
                // consumeCharge is never called, so a short tap costs nothing.
                int ticksHeld = this.m_8105_(pStack) - pTimeCharged;
                // Charge is consumed on both sides before the server-only spawn, keeping the cost
                // in step; nothing is thrown with under 10 charge
                // or after a hold of under 10 ticks.
                if (ticksHeld >= 10 && consumeCharge(10, pStack)) {
                    if (!pLevel.f_46443_) {
                        ThrownIceTrident throwntrident = new ThrownIceTrident(pLevel, player, pStack);
                        throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                        // Replicate is checked before creative mode here, the reverse of the
                        // sibling items; both assign the same CREATIVE_ONLY value, so the outcome
                        // is unchanged.
                        if(pStack.getEnchantmentLevel(ModEnchantments.REPLICATE_ENHANCEMENT.get()) > 0)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        if (player.m_150110_().f_35937_)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        pLevel.m_7967_(throwntrident);
                        pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        // m_36057_ is skipped when Replicate is present.
                        if(pStack.getEnchantmentLevel(ModEnchantments.REPLICATE_ENHANCEMENT.get()) == 0)
                            player.m_150109_().m_36057_(pStack);
                    }
                }
            }
        }
    }

    /*===============================Tooltip===============================*/
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, then the three lines here in order.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy inflict them with freezing III";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("If hit an enemy inflict them with Freezing V, if hit a surface cover it with energized ice").m_130940_(ChatFormatting.AQUA));
    }

}
