// Stand-in for Minecraft's Inventory: the player's 36 slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final Player player;
    /**
     * Only the 36 main slots; the game also keeps armour and offhand.
     */
    private final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int m_6643_() {
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack m_36056_() {
        return items[f_35977_];
    }

    /** Empties the slot that holds this very stack. */
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == stack) {
                items[i] = ItemStack.EMPTY;
            }
        }
    }

    public int m_18947_(Item item) {
        return Arrays.stream(items).filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    public boolean m_18949_(Set<Item> set) {
        return Arrays.stream(items).anyMatch(stack -> !stack.m_41619_() && set.contains(stack.m_41720_()));
    }

    /** The stand-in saves nothing, so there is nothing to mark. */
    public void m_6596_() {
    }

    /** Each stack's inventory tick, the selected one told so. */
    public void tick() {
        for (int i = 0; i < items.length; i++) {
            if (!items[i].m_41619_()) {
                items[i].m_41720_().m_6883_(items[i], player.m_9236_(), player, i, i == f_35977_);
            }
        }
    }
}
