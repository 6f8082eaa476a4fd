/*
 * Dream sword item with charge-based powers. While powered, each hit heals the attacker and may
 * paralyse the target. A use that passes getPowered and consumeCharge(10) launches the user along
 * their look direction, heals them, grants Lucid and starts a cooldown. Its main-hand attribute
 * modifiers are rebuilt per stack, so damage follows the powered state and the
 * OVERDRIVE_ENHANCEMENT level.
 */
package com.spring.elemental.items.swords;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalSwordItem;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DreamSwordItem extends ElementalSwordItem {

    /**
     * A single static generator shared by all instances and calls, used only for the paralysis
     * roll.
     */
    private static final Random rnd = new Random();

    public DreamSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 14109180;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        if (getPowered(pStack)){
            // Heals 3 health points, one and a half hearts, on each powered hit, before the
            // parent's hit logic runs.
            pAttacker.m_5634_(3f);

            // nextInt(100) yields 0 to 99 and only 0 to 49 pass, so 50 of 100 outcomes paralyse,
            // an even chance. Paralyzed lasts 40 ticks, the tooltip's 2 seconds.
            if (rnd.nextInt(100) < 50) {
                pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), 40, 0));
            }
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        ItemStack heldItem = user.m_21120_(hand);

        if (getPowered(heldItem) && consumeCharge(10, heldItem)){

            Vec3 look = user.m_20154_();
            // Replaces rather than adds to the current motion with the look vector scaled by 2 on
            // each axis, so looking straight along x, (1,0,0), sends the user at (2,0,0).
            user.m_20256_(look.m_82542_(2,2,2));

            user.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_LUCID.get(), toTicks(5), 0));
            // 10 health points is the tooltip's 5 hearts.
            user.m_5634_(10);

            // The cooldown is keyed to the held stack's Item, so all stacks of that item share it.
            user.m_36335_().m_41524_(heldItem.m_41720_(), toTicks(7));
        }

        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        String text = "Chance on hit to inflict the enemy with Paralyzed for 2 seconds, additionally when killing an enemy gain regeneration. this sword has passive life-steal";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));

        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));

        pTooltipComponents.add(Component.m_237113_("Dash forward, heal yourself for 5 hearts and gain Lucid for 5s").m_130940_(ChatFormatting.LIGHT_PURPLE));

    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        // Main-hand modifiers are built here per stack and the parent's are not used for that
        // slot; other slots defer to the parent.
        if (slot == EquipmentSlot.MAINHAND){
            boolean powered = getPowered(stack);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            // Powered damage is 19 plus the enchantment level plus one, so level 0 gives 20 and
            // level 2 gives 22; unpowered is a flat 12.
            int damage = powered ? 19 + (getEnchantmentLevel(stack, ModEnchantments.OVERDRIVE_ENHANCEMENT.get()) + 1) : 12;
            double aspd = -2.6;

            // Both modifiers use ADDITION with the parent's ids f_41374_ and f_41375_; the first
            // attribute gets damage and the second gets aspd.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", aspd, AttributeModifier.Operation.ADDITION));

            return builder.build();
        }

        return super.getAttributeModifiers(slot, stack);
    }

}
