// Stand-in for Minecraft's ItemStack: an item, a count, a tag and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    /**
     * Minecraft's empty stack holds air; this one holds a fresh item of its own.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public boolean m_41619_() {
        return count <= 0;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack m_41620_(int amount) {
        ItemStack taken = copy();
        taken.count = Math.min(amount, count);
        count -= taken.count;
        return taken;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /** Forge's IForgeItemStack member: the level of that enchantment on this stack, 0 without it. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
