// Stand-in for Minecraft's ChatFormatting: the text colours that the tooltips name.
package net.minecraft;

public enum ChatFormatting {
    AQUA(0x55FFFF), DARK_PURPLE(0xAA00AA), LIGHT_PURPLE(0xFF55FF), WHITE(0xFFFFFF), YELLOW(0xFFFF55);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
