// Stand-in for Minecraft's EnchantmentCategory, with Forge's create for a mod's own kind of item.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    private final Predicate<Item> delegate;

    private EnchantmentCategory(Predicate<Item> delegate) {
        this.delegate = delegate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        // The name is dropped here; Forge adds an enum constant under it.
        return new EnchantmentCategory(delegate);
    }

    public boolean canEnchant(Item item) {
        return delegate.test(item);
    }
}
