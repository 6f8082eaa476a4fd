// Stand-in for Minecraft's CreativeModeTab: a tab's contents are handed in through its Output.
package net.minecraft.world.item;

public class CreativeModeTab {

    public interface Output {
        void m_246342_(ItemStack stack);
    }
}
