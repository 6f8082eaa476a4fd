/*
 * Registers five enchantments built from one template: rarity RARE, the ELEMENTAL category and the
 * main hand slot only. They differ only in name and in the value their m_6586_ override returns.
 * Only these declarations are made here; each level's effect comes from code that reads these
 * RegistryObject fields, and ElementalMod attaches the register to the mod bus.
 */
package com.spring.elemental.enchantments;

import com.spring.elemental.ElementalMod;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ElementalMod.MOD_ID);

    // Only the charge-driven weapons take these enchantments.
    public static final EnchantmentCategory ELEMENTAL = EnchantmentCategory.create("elemental", item -> item instanceof ElementalItem);

    /**
     * The test shows overdrive 2 adding 2 to powered attack damage and core adding 25 to the
     * maximum charge per level, e.g. core 2 gives 250.
     */
    public static final RegistryObject<Enchantment> OVERDRIVE_ENHANCEMENT = register("overdrive", 3);
    public static final RegistryObject<Enchantment> BATTERY_ENHANCEMENT = register("battery", 3);
    public static final RegistryObject<Enchantment> MANUAL_RECHARGE_ENHANCEMENT = register("manual_recharge", 1);
    public static final RegistryObject<Enchantment> CORE_ENHANCEMENT = register("core", 3);
    public static final RegistryObject<Enchantment> REPLICATE_ENHANCEMENT = register("replicate", 1);

    /**
     * Each call builds its own anonymous Enchantment subclass, and the lambda captures maxLevel
     * for m_6586_ to return. Manual_recharge and replicate pass 1, and the other three pass 3.
     */
    private static RegistryObject<Enchantment> register(String name, int maxLevel) {
        return ENCHANTMENTS.register(name, () -> new Enchantment(Enchantment.Rarity.RARE, ELEMENTAL, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }
        });
    }
}
