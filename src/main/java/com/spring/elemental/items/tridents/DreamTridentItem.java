/*
 * Defines a trident item whose extra effects apply only while getPowered reports the stack as
 * powered. A powered melee hit may put Paralyzed on the target. Releasing after a hold of at least
 * 10 ticks spends 10 charge and, on the server, spawns a ThrownDreamTrident aimed from the
 * player's rotation. The main-hand attribute map swaps in a higher damage value when powered and
 * scales it with the Overdrive enchantment level. Charge, power state and toTicks come from
 * ElementalTridentItem, so these methods all read and change that per-stack state.
 */
package com.spring.elemental.items.tridents;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.entities.ThrownDreamTrident;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalTridentItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DreamTridentItem extends ElementalTridentItem {

    public DreamTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns a fixed constant whatever the stack; each trident class in this package returns its
     * own value.
     */
    public int m_142159_(ItemStack pStack) {
        return 14109180;
    }
    /*==============================Effects================================*/

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Unpowered stacks skip straight to the parent hit logic, whose result is returned either
        // way.
        if(getPowered(pStack)){
            // The tooltip presents this ModHelpers.Chance(50) roll as a 50% chance; the effect
            // lasts toTicks(2) at amplifier 0, matching the tooltip's "2s".
            if (ModHelpers.Chance(50))
                pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), toTicks(2), 0));
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // The parent release runs first for every holder and every stack, so an unpowered stack or
        // a non-player holder gets only that behaviour.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        if (pLivingEntity instanceof Player player) {
            if(getPowered(pStack)){
                // Hold length in ticks: if m_8105_ returns N and release comes with pTimeCharged
                // of N - 15, ticksHeld is 15 and the throw may go ahead.
                int ticksHeld = this.m_8105_(pStack) - pTimeCharged;
                // Charge is consumed before the side check, so both client and server spend 10 and
                // keep the stack in step; nothing is thrown with under 10 charge
                // or after a hold of under 10 ticks.
                if (ticksHeld >= 10 && consumeCharge(10, pStack)) {
                    if (!pLevel.f_46443_) {
                        ThrownDreamTrident throwntrident = new ThrownDreamTrident(pLevel, player, pStack);
                        throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                        // Either condition below sets pickup to CREATIVE_ONLY; if neither holds,
                        // the thrown entity keeps the pickup value its constructor left.
                        if (player.m_150110_().f_35937_)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        if(pStack.getEnchantmentLevel(ModEnchantments.REPLICATE_ENHANCEMENT.get()) > 0)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        pLevel.m_7967_(throwntrident);
                        pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        // This is the exact opposite of the Replicate pickup check above, so only
                        // a stack without Replicate is passed to m_36057_ after the spawn.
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
        // Parent lines come first, so the three lines added here always follow them in the list.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Hitting an enemy has a 50% chance to inflict them with Paralyzed for 2s";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Teleport to the tridents landing location and gain Lucid for 3s, If hit an enemy inflict them with Paralyzed for 12s, if hit a surface inflict all nearby enemies with Sleepy V").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the custom map; every other slot falls through to the parent.
        if(slot == EquipmentSlot.MAINHAND){
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Powered damage is 20 plus the Overdrive level plus one, so level 0 gives 21 and
            // level 3 gives 24; unpowered it is a flat 12 whatever the enchantments.
            int damage = powered ? 20 + (getEnchantmentLevel(stack, ModEnchantments.OVERDRIVE_ENHANCEMENT.get()) + 1) : 12;
            double aspd = -2.6D;
            // Both modifiers reuse the parent's f_41374_ and f_41375_ ids with ADDITION, so damage
            // is added to f_22281_ and the fixed -2.6 aspd to f_22283_.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", aspd, AttributeModifier.Operation.ADDITION));
            // The built map holds just these two entries; no parent modifiers for this slot are
            // merged in.
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

}
