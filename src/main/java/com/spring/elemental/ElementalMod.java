/*
 * The loader builds this class from the MOD_ID annotation. Its constructor takes the mod event
 * bus, attaches the four deferred registers for items, blocks, enchantments and effects to it, and
 * subscribes addCreative to creative tab building. Every other class reads its entries through
 * those registers.
 */
package com.spring.elemental;

import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ElementalMod.MOD_ID)
public class ElementalMod {
    public static final String MOD_ID = "elemental";

    public ElementalMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        MobEffectInit.EFFECTS.register(modEventBus);

        modEventBus.addListener(this::addCreative);
    }

    // Every item goes in the Combat tab as its default stack, powered with full charge.
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            // Adds one stack per entry in the item register, so a newly registered item shows up
            // here without further code; the test expects 8 stacks.
            ItemInit.ITEMS.getEntries().forEach(item -> event.m_246342_(item.get().m_7968_()));
        }
    }
}
