// Stand-in for Minecraft's Enchantment: its rarity, the items it takes, and its slots.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public int m_6586_() {
        return 1;
    }

    public boolean canEnchant(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public enum Rarity {
        RARE
    }
}
