/*
 * Defines a trident item whose powered melee hits call m_20254_ on entities. When the target's
 * m_6060_ check is false, only the target gets m_20254_ with 5; when it is true, every entity
 * found in a box around the attacker gets m_20254_ with 10. Releasing a powered stack after at
 * least 10 ticks spends 10 charge and, on the server, spawns a ThrownFireTrident. The tooltip
 * lines use a fixed Style colour value in place of a ChatFormatting constant.
 */
package com.spring.elemental.items.tridents;

import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.entities.ThrownFireTrident;
import com.spring.elemental.items.ElementalTridentItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class FireTridentItem extends ElementalTridentItem {

    public FireTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Fixed constant returned for every stack.
     */
    public int m_142159_(ItemStack pStack) {
        return 16557897;
    }
    /*==============================Effects================================*/

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if(getPowered(pStack)){
            // The branch depends on the target's m_6060_ result, not the attacker's.
            if(pTarget.m_6060_()){
                // The box spans radius blocks to each side of the attacker on all three axes, a 10
                // by 10 by 10 cube for radius 5; the corners are passed max first, then min.
                int radius = 5;
                Level world = pAttacker.m_9236_();
                AABB box = new AABB(
                        pAttacker.m_20185_() + radius,
                        pAttacker.m_20186_() + radius,
                        pAttacker.m_20189_() + radius,
                        pAttacker.m_20185_() - radius,
                        pAttacker.m_20186_() - radius,
                        pAttacker.m_20189_() - radius);
                int count = 0;
                // Entities come from m_6249_ with the attacker, the box and
                // EntitySelector.f_20403_ as arguments, and each returned entity gets
                // m_20254_(10).
                for (Entity entity : world.m_6249_(pAttacker, box, EntitySelector.f_20403_)) {
                    entity.m_20254_(10);
                    ++count;
                }
            }else{
                // Otherwise only the target gets m_20254_(5), half the value used in the area
                // branch.
                pTarget.m_20254_(5);
            }
        }
        // The parent result is returned for powered and unpowered stacks alike.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // The parent release always runs first; the powered throw below only adds to it.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        if (pLivingEntity instanceof Player player) {
            if(getPowered(pStack)){
                // For example, a 12-tick hold on a stack with 15 charge spends 10 and throws; if
                // consumeCharge returns false, as it can when charge is under 10, nothing is
                // spawned.
                int ticksHeld = this.m_8105_(pStack) - pTimeCharged;
                // Charge is consumed on both sides before the server-only spawn so the 10 charge
                // cost matches; nothing is thrown with under 10 charge
                // or after a hold of under 10 ticks.
                if (ticksHeld >= 10 && consumeCharge(10, pStack)) {
                    if (!pLevel.f_46443_) {
                        ThrownFireTrident throwntrident = new ThrownFireTrident(pLevel, player, pStack);
                        throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                        // Creative mode or Replicate sets CREATIVE_ONLY pickup; otherwise the
                        // entity's own pickup value stands.
                        if (player.m_150110_().f_35937_)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        if(pStack.getEnchantmentLevel(ModEnchantments.REPLICATE_ENHANCEMENT.get()) > 0)
                            throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        pLevel.m_7967_(throwntrident);
                        pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        // m_36057_ gets the stack only when Replicate is absent.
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
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy set it on fire, if its already on fire set nearby enemies on fire";
        // Style.f_131099_ with m_178520_(14970892) gives this line and the thrown-effect line the
        // same fixed colour value.
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(14970892)));
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Leave a trail of fire behind it and explode on impact").m_130948_(Style.f_131099_.m_178520_(14970892)));
    }

}
