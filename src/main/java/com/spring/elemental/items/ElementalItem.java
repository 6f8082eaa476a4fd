/*
 * Base class for the charged weapons: each stack keeps its own charge and powered flag in its tag,
 * read and written only through the static helpers. Hitting with a powered stack spends one
 * charge, and the stack is switched off once that can't be paid. The per-tick hook clamps charge,
 * switches off empty stacks and, with the battery enchantment, slowly refills unpowered ones; the
 * use action adds five with manual recharge. getMaxCharge combines the item's maxCharge field with
 * enchantments, and each shown subclass sets that field to 200 after this constructor runs.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class ElementalItem extends TieredItem {
    /**
     * Sum of the damage modifier and the tier's m_6631_ value. It feeds the main-hand modifiers
     * built below and getDamage.
     */
    private final float attackDamage;

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Item-wide base read by getMaxCharge and by m_7968_. The charge of an actual stack is kept in
     * its tag, not in these fields.
     */
    protected int maxCharge;
    protected int charge;

    private boolean isPowered = true;

    public ElementalItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pProperties);

        this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
        // Built once per item, so these modifiers never reflect a stack's powered state.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();

        this.isPowered = true;
        // maxCharge still holds its default 0 at this point, which is why each subclass sets
        // charge again after assigning maxCharge.
        this.charge = this.maxCharge;
    }

    /**
     * Stores the flag under the "powered" key of the tag from m_41784_. Because state lives in the
     * tag, two stacks of the same item keep separate flags and charges.
     */
    public static void setPowered(ItemStack itemStack, boolean isPowered) {
        CompoundTag tag = itemStack.m_41784_();
        tag.m_128379_("powered", isPowered);
    }

    public static boolean getPowered(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        return tag.m_128471_("powered");
    }

    public static int getCharge(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        return tag.m_128451_("charge");
    }

    public static void setCharge(ItemStack itemStack, int charge) {
        CompoundTag tag = itemStack.m_41784_();
        tag.m_128405_("charge", charge);
    }

    public float getDamage() {
        return this.attackDamage;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // using charge if there is any
        if (getPowered(pStack)) {
            // Spends one charge per powered hit. With nothing left, nothing is spent and the stack
            // is switched off instead, which moves the subclasses' modifiers to their unpowered
            // values. Unpowered hits spend nothing.
            if (!consumeCharge(1, pStack)) {
                setPowered(pStack, false);
            }
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    /**
     * Spends amount only when the stack holds at least that much, and reports whether it did. With
     * charge 3 and amount 5 it returns false and leaves 3.
     */
    public static boolean consumeCharge(int amount, ItemStack pStack) {
        if (getCharge(pStack) < amount) {
            return false;
        }
        setCharge(pStack, getCharge(pStack) - amount);
        return true;
    }

    /**
     * Unlike consumeCharge, this always spends and floors at zero: charge 3 with amount 5 leaves
     * 0.
     */
    public static void forceConsumeCharge(int amount, ItemStack pStack) {
        if (getCharge(pStack) < amount) {
            setCharge(pStack, 0);
        } else {
            setCharge(pStack, getCharge(pStack) - amount);
        }
    }

    public static void addCharge(int amount, ItemStack pStack) {
        // Capped at getMaxCharge. Adding 5 to 48 on a manual-recharge stack, whose maximum is 50,
        // gives 50.
        setCharge(pStack, Math.min(getCharge(pStack) + amount, getMaxCharge(pStack)));
    }

    public boolean m_41465_() {
        return false;
    }

    @Override
    public boolean m_142522_(ItemStack pStack) {
        // True while charge is below the enchantment-adjusted maximum.
        return getCharge(pStack) < getMaxCharge(pStack);
    }

    @Override
    public int m_142158_(ItemStack pStack)
    {
        // Scales charge onto 0 to 13. For example, 100 of 200 gives 6.5, which Math.round turns
        // into 7.
        return Math.round(getCharge(pStack) * 13.0F / getMaxCharge(pStack));
    }

    /*
        the main hand uses the modifiers built in the constructor
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public ItemStack m_7968_() {

        // when items get into the creative menu, turn them on if they're not already on.
        // this is the default state of the items when creatively given to the player

        ItemStack stack = new ItemStack(this);
        setPowered(stack, true);
        // Reads the maxCharge field directly, without the enchantment bonus that getMaxCharge
        // would add.
        setCharge(stack, this.maxCharge);

        return stack;
    };

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {

        // getMaxCharge depends on the stack's current enchantments, so charge is pulled back down
        // whenever it sits above that value.
        if (getCharge(pStack) > getMaxCharge(pStack)) {
            setCharge(pStack, getMaxCharge(pStack));
        }

        // A charge of zero or below switches the stack off and stores exactly 0.
        if (getCharge(pStack) <= 0) {
            setPowered(pStack, false);
            setCharge(pStack, 0);

        }

        int battery = pStack.getEnchantmentLevel(ModEnchantments.BATTERY_ENHANCEMENT.get());
        // Battery level 1 gives 15, level 2 gives 12 and level 3 gives 9. Level 0 also yields 15,
        // but the check below requires level 1 or more.
        int chargeTime = 18 - Math.max((battery * 3), 3); // 15 ticks with lvl 1, 12 with lvl 2, etc

        // Refills only unpowered stacks, adding one charge whenever pLevel.m_6106_().m_6793_() is
        // a multiple of chargeTime. Nothing in this method turns the flag back on.
        if (battery >= 1 && !getPowered(pStack) && (getCharge(pStack) <= getMaxCharge(pStack)) && pLevel.m_6106_().m_6793_() % chargeTime == 0 ) {
            addCharge(1, pStack);
        }


        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    };

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack heldItem = pPlayer.m_21120_(pUsedHand);

        // Applies only to manual recharge at exactly level 1 on an unpowered stack. Each use adds
        // 5, capped by getMaxCharge, which is 50 for such stacks.
        if (heldItem.getEnchantmentLevel(ModEnchantments.MANUAL_RECHARGE_ENHANCEMENT.get()) == 1 && !getPowered(heldItem)) {
            addCharge(5, heldItem);
        }

        return super.m_7203_(pLevel, pPlayer, pUsedHand);

    };

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {

        // Shows the tag charge against the enchantment-adjusted maximum, ahead of the lines super
        // adds.
        pTooltipComponents.add(Component.m_237113_("Charge: " + Integer.toString(getCharge(pStack)) + "/" + Integer.toString(getMaxCharge(pStack))));

        pTooltipComponents.add(Component.m_237113_("Special Ability:"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    };

    /**
     * Walks the slots from the last index down. Each slot holding itemType is asked for count
     * minus what removed already holds, the result is added to removed, and the walk stops once
     * removed reaches count. removed starts at size 0 and may end below count if the inventory
     * runs short.
     */
    private static ItemStack removeItemType(Inventory inv, Item itemType, int count) {
        ItemStack removed = new ItemStack(itemType,0);
        for (int i = inv.m_6643_() - 1; i >= 0; --i) {
            ItemStack slotStack = inv.m_8020_(i);
            if (slotStack.m_41720_().equals(itemType)) {
                int remaining = count - removed.m_41613_();
                ItemStack taken = slotStack.m_41620_(remaining);
                removed.m_41769_(taken.m_41613_());
                if (removed.m_41613_() == count) {
                    break;
                }
            }
        }
        if (!removed.m_41619_()) {
            // m_6596_ runs only when something was taken.
            inv.m_6596_(); }
        return removed;
    }

    public static boolean eat(Inventory inventory, Item foodItem) {

        Set<Item> set = new HashSet<>();
        set.add(foodItem);

        // The one-element set exists only for this m_18949_ check.
        if (inventory.m_18949_(set)) {

            int prevCount = inventory.m_18947_(foodItem);

            removeItemType(inventory, foodItem, 1);

            int curCount = inventory.m_18947_(foodItem);

            // Success is judged by the m_18947_ value changing across the removal. The stack that
            // removeItemType returns is discarded.
            return curCount != prevCount;

        } else {
            return false;
        }
    };

    public static int getMaxCharge(ItemStack stack) {
        // if it's a manual rechargable, the max charge is always 50

        if (stack.getEnchantmentLevel(ModEnchantments.MANUAL_RECHARGE_ENHANCEMENT.get()) == 1) {
            // The core bonus below is never added in this case.
            return 50;
        }

        int bonus = 25;

        // The stack's item must be an ElementalItem or the cast throws. For example, a 200-charge
        // item with core level 2 gets 200 + 2 * 25 = 250.
        return ((ElementalItem) stack.m_41720_()).maxCharge + (stack.getEnchantmentLevel(ModEnchantments.CORE_ENHANCEMENT.get()) * bonus);
    }

    // can always be enchanted
    public boolean m_8120_(ItemStack pStack) {
        return true;
    }

    // helper function
    public static int toTicks(int seconds) {
        // For example, toTicks(3) gives 60.
        return seconds * 20; // 1 second = 20 ticks
    }
}
