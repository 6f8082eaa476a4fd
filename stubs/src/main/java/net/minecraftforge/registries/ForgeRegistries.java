// Stand-in for Forge's ForgeRegistries: the registries that the mod fills.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = create();
    public static final IForgeRegistry<Block> BLOCKS = create();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = create();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create();

    private static <V> IForgeRegistry<V> create() {
        Map<String, V> entries = new LinkedHashMap<>();
        return () -> entries;
    }
}
