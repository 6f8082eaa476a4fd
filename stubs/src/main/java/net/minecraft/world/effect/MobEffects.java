// Stand-in for Minecraft's MobEffects: the game's effects that the mod gives, registered under the game's names.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", 0x7CAFC6);
    public static final MobEffect f_19598_ = register("haste", 0xD9C043);

    private static MobEffect register(String name, int color) {
        MobEffect effect = new MobEffect(MobEffectCategory.BENEFICIAL, color);
        ForgeRegistries.MOB_EFFECTS.register("minecraft:" + name, effect);
        return effect;
    }
}
