/*
 * Gives an ElementalItem subclass a use action gated by power and charge. A powered stack with at
 * least 10 charge starts being used, and the result it reports depends on the replicate
 * enchantment. Unpowered stacks fall back to the inherited use action, which adds charge under
 * manual recharge. m_6164_ returns UseAnim.SPEAR, m_8105_ returns 72000, and m_5551_ only
 * delegates to the parent. Main-hand modifiers follow the powered flag as in the other subclasses.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ElementalTridentItem extends ElementalItem {

    public ElementalTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);

        this.maxCharge = 200;
        // Set again because the base constructor copied maxCharge into charge while the field was
        // still 0.
        this.charge = this.maxCharge;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        if (slot == EquipmentSlot.MAINHAND) {
            // Powered damage is 14 plus the overdrive level plus one, so level 0 gives 15.
            // Unpowered damage is a flat 9, and speed stays -2.6 either way.
            boolean powered = getPowered(stack);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = new ImmutableMultimap.Builder<>();

            // values changed after powered is turned off
            int damage = powered ? 14 + (getEnchantmentLevel(stack, ModEnchantments.OVERDRIVE_ENHANCEMENT.get()) + 1) : 9;
            double aspd = -2.6;

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", aspd, AttributeModifier.Operation.ADDITION));

            return builder.build();
        }

        // Slots other than the main hand take whatever the parent returns.
        return super.getAttributeModifiers(slot, stack);

    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack heldItem = pPlayer.m_21120_(pHand);

        // Unpowered stacks skip every check below. The parent's action adds 5 charge when manual
        // recharge is at level 1.
        if (!getPowered(heldItem)) {

            // vanilla behaviour
            return super.m_7203_(pLevel, pPlayer, pHand);
        }

        // A powered stack holding fewer than 10 charge is not used and comes back in m_19100_. For
        // example, charge 9 stops here while charge 10 goes on.
        if (getCharge(heldItem) < 10) {
            return InteractionResultHolder.m_19100_(heldItem);
        }

        // No charge is spent in this method; the 10 is only a threshold.
        pPlayer.m_6672_(pHand); // start using the item

        // Any replicate level, 1 or higher, switches the result to m_19098_.
        if (heldItem.getEnchantmentLevel(ModEnchantments.REPLICATE_ENHANCEMENT.get()) > 0) {
            return InteractionResultHolder.m_19098_(heldItem);
        }

        // Powered stacks without replicate report m_19096_.
        return InteractionResultHolder.m_19096_(heldItem);
    }

}
