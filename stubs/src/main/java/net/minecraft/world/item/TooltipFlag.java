// Stand-in for Minecraft's TooltipFlag: whether advanced tooltips are on; nothing here reads it.
package net.minecraft.world.item;

public interface TooltipFlag {
}
