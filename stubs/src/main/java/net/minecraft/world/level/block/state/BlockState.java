// Stand-in for Minecraft's BlockState: a block as it stands in the level.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean m_60795_() {
        // Only plain air counts here; Minecraft also counts cave and void air.
        return block == Blocks.f_50016_;
    }

    public boolean blocksMotion() {
        return ((BlockBehaviour) block).hasCollision;
    }
}
