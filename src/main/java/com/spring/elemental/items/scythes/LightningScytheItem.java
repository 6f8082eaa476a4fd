/*
 * Lightning scythe item. While the stack is in the selected slot, it keeps a level III effect
 * (f_19596_) on its holder. When used while powered, and if consumeCharge(10) succeeds, it calls a
 * lightning bolt onto the user's own position on the server side, grants a strong timed effect and
 * puts the item on cooldown. Powered state and charge are stack data, read and changed through the
 * parent's getPowered and consumeCharge. The overrides other than m_142159_ end by calling the
 * parent, so its behaviour still runs.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.items.ElementalScytheItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LightningScytheItem extends ElementalScytheItem {

    public LightningScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }


    @Override
    public int m_142159_(ItemStack pStack) {
        // Fixed value that ignores the stack, identical to the one LightningSwordItem returns.
        return 16576329;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // The effect is added only when absent, so a holder keeps it by renewal after each
        // 100-tick run ends rather than having it reset every tick. Amplifier 2 is level III in
        // the game's zero-based numbering, as the tooltip states.
        if (pIsSelected && pEntity instanceof LivingEntity living && !living.m_21023_(MobEffects.f_19596_))
            living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false,false, true));


        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        ItemStack heldItem = user.m_21120_(hand);

        // Short-circuit order matters: consumeCharge, which takes charge from the stack, is only
        // called once getPowered is true.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)){

            // short invulnerability window before striking the user
            user.f_19802_ = toTicks(1);

            // Entities are only spawned on the server, but the effect and cooldown below still run
            // on the client too.
            if (world instanceof ServerLevel) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(world);
                if (lightningbolt != null) {
                    lightningbolt.m_20219_(Vec3.m_82539_(user.m_20097_()));
                    // Only a ServerPlayer is recorded as the bolt's cause; any other Player leaves
                    // it null.
                    lightningbolt.m_20879_(user instanceof ServerPlayer ? (ServerPlayer)user : null);
                    world.m_7967_(lightningbolt);
                }
            }
            // Amplifier 9 is level X of effect f_19598_, lasting toTicks(10), which the tooltip
            // calls 10 seconds.
            user.m_7292_(new MobEffectInstance(MobEffects.f_19598_, toTicks(10), 9));

            // The cooldown is keyed to this Item, so it covers every stack of the scythe, not just
            // heldItem.
            user.m_36335_().m_41524_(this, toTicks(15));
        }

        // Runs whether or not the ability fired; the parent decides the returned result.
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        String text = "Gain speed III when holding this item";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW));

        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));

        pTooltipComponents.add(Component.m_237113_("Strike yourself with lightning and gain much faster attack speed for 10 seconds").m_130940_(ChatFormatting.YELLOW));
    }
}
