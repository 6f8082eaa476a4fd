// Stand-in for Minecraft's SoundEvents: the sounds that the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_12520_ = new SoundEvent("item.trident.throw");
}
