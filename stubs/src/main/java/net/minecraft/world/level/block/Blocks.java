// Stand-in for Minecraft's Blocks: the game's blocks that the level and the mod use, registered under the game's names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", Properties.of().noCollission());
    public static final Block STONE = register("stone", Properties.of());
    public static final Block f_50126_ = register("ice", Properties.of());
    public static final Block f_50083_ = register("fire", Properties.of().noCollission());

    private static Block register(String name, Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register("minecraft:" + name, block);
        return block;
    }
}
