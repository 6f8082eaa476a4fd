/*
 * Holds the mod's block register, which ElementalMod attaches to the mod bus, and its single
 * block. The block's properties are copied from Blocks.f_50126_ through m_60926_.
 */
package com.spring.elemental.init;

import com.spring.elemental.ElementalMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ElementalMod.MOD_ID);

    // Left by the Ice trident where it lands.
    public static final RegistryObject<Block> ENERGIZED_ICE = BLOCKS.register("energized_ice",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50126_)));
}
