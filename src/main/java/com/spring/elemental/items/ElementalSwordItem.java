/*
 * Gives an ElementalItem subclass a maximum charge of 200, with main-hand damage rebuilt from the
 * stack's powered flag on every call. Other slots use the inherited modifiers.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class ElementalSwordItem extends ElementalItem {

    public ElementalSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);

        this.maxCharge = 200;
        // The base constructor copied maxCharge into charge while the field was still 0, so charge
        // is set again after the assignment.
        this.charge = this.maxCharge;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        if (slot == EquipmentSlot.MAINHAND) {
            // Read from the stack's tag on each call, so spending the last charge in the inherited
            // hit handler changes damage on the next lookup.
            boolean powered = getPowered(stack);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = new ImmutableMultimap.Builder<>();

            // values changed after powered is turned off
            int damage = powered ? 13 + (getEnchantmentLevel(stack, ModEnchantments.OVERDRIVE_ENHANCEMENT.get()) + 1) : 8;
            // Powered damage is 13 plus the overdrive level plus one, so level 1 gives 15;
            // unpowered damage is a flat 8. Attack speed stays -2.6 either way.
            double aspd = -2.6;

            // Reuses the inherited f_41374_ and f_41375_ ids, the same ones the base constructor
            // uses.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", aspd, AttributeModifier.Operation.ADDITION));

            return builder.build();
        };

        // Slots other than the main hand take whatever the parent returns.
        return super.getAttributeModifiers(slot, stack);

    };

}
