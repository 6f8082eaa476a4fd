/*
 * Declares the mod's eight items on one DeferredRegister. ElementalMod attaches it to the mod bus
 * and walks it to fill the creative tab. Each entry is a supplier, so an item object is built when
 * the register fires, not when this class loads. All use the netherite tier; only the int, the
 * float and the item class vary.
 */
package com.spring.elemental.init;

import com.spring.elemental.ElementalMod;
import com.spring.elemental.items.scythes.LightningScytheItem;
import com.spring.elemental.items.swords.DreamSwordItem;
import com.spring.elemental.items.swords.LightningSwordItem;
import com.spring.elemental.items.tridents.DreamTridentItem;
import com.spring.elemental.items.tridents.EnderTridentItem;
import com.spring.elemental.items.tridents.FireTridentItem;
import com.spring.elemental.items.tridents.IceTridentItem;
import com.spring.elemental.items.tridents.LightningTridentItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ElementalMod.MOD_ID);

    // The damage passed in plus netherite's bonus of 4 is the unpowered damage: scythe 3, swords 4, tridents 5,
    // dream sword and dream trident 8.
    public static final RegistryObject<Item> LIGHTNING_SCYTHE = ITEMS.register("lightning_scythe",
            () -> new LightningScytheItem(Tiers.NETHERITE, -1, -2.7F, new Item.Properties()));
    /**
     * The dream items pass the largest int, 4. The test reads 20 powered and 12 unpowered attack
     * damage for this sword, with speed -2.6 either way.
     */
    public static final RegistryObject<Item> DREAM_SWORD = ITEMS.register("dream_sword",
            () -> new DreamSwordItem(Tiers.NETHERITE, 4, -2.6F, new Item.Properties()));
    /**
     * The test reads 14 powered and 8 unpowered attack damage here.
     */
    public static final RegistryObject<Item> LIGHTNING_SWORD = ITEMS.register("lightning_sword",
            () -> new LightningSwordItem(Tiers.NETHERITE, 0, -2.6F, new Item.Properties()));
    /**
     * The test reads 21 powered and 12 unpowered attack damage here.
     */
    public static final RegistryObject<Item> DREAM_TRIDENT = ITEMS.register("dream_trident",
            () -> new DreamTridentItem(Tiers.NETHERITE, 4, -2.6F, new Item.Properties()));
    /**
     * The four element tridents share 1 and -2.6F and differ only in their item class. The test
     * reads 15 powered and 9 unpowered attack damage for this one.
     */
    public static final RegistryObject<Item> ENDER_TRIDENT = ITEMS.register("ender_trident",
            () -> new EnderTridentItem(Tiers.NETHERITE, 1, -2.6F, new Item.Properties()));
    public static final RegistryObject<Item> FIRE_TRIDENT = ITEMS.register("fire_trident",
            () -> new FireTridentItem(Tiers.NETHERITE, 1, -2.6F, new Item.Properties()));
    public static final RegistryObject<Item> ICE_TRIDENT = ITEMS.register("ice_trident",
            () -> new IceTridentItem(Tiers.NETHERITE, 1, -2.6F, new Item.Properties()));
    public static final RegistryObject<Item> LIGHTNING_TRIDENT = ITEMS.register("lightning_trident",
            () -> new LightningTridentItem(Tiers.NETHERITE, 1, -2.6F, new Item.Properties()));
}
