// Stand-in for Minecraft's Item, with the members that Forge's IForgeItem adds to it.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;

import org.jetbrains.annotations.Nullable;

public class Item {
    protected static final UUID f_41374_ = new UUID(0, 1);
    protected static final UUID f_41375_ = new UUID(0, 2);

    private final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public boolean m_41465_() {
        return maxDamage > 0;
    }

    public boolean m_8120_(ItemStack stack) {
        // Skips Minecraft's need for a stack size of one, so any item that wears counts as
        // enchantable.
        return m_41465_();
    }

    /** The stand-in keeps no wear, so an item's own bar is full and hidden. */
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    public int m_142158_(ItemStack stack) {
        // A fixed width, while Minecraft scales the bar by the stack's damage.
        return 13;
    }

    public int m_142159_(ItemStack stack) {
        // Always green, while Minecraft shades the bar from green to red by wear.
        return 0x00FF00;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return stack.getEnchantmentLevel(enchantment);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public static class Properties {
        private int durability;

        Properties defaultDurability(int durability) {
            // Overwrites any durability already set; Minecraft only fills one that is not set yet.
            this.durability = durability;
            return this;
        }
    }
}
