/*
 * Declares five mob effects on a DeferredRegister that ElementalMod attaches to the mod bus. The
 * thrown tridents and the test reach them through these RegistryObject fields, resolving them with
 * get at hit time.
 */
package com.spring.elemental.init;

import com.spring.elemental.ElementalMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobEffectInit {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ElementalMod.MOD_ID);

    // Each effect takes the colour of its element's items.
    public static final RegistryObject<MobEffect> EFFECT_FREEZING = register("freezing", MobEffectCategory.HARMFUL, 9615870);
    public static final RegistryObject<MobEffect> EFFECT_ELECTRIFIED = register("electrified", MobEffectCategory.HARMFUL, 16576329);
    /**
     * The three dream effects share 14109180, which is also the value the test expects as the
     * dream sword's bar colour.
     */
    public static final RegistryObject<MobEffect> EFFECT_PARALYZED = register("paralyzed", MobEffectCategory.HARMFUL, 14109180);
    public static final RegistryObject<MobEffect> EFFECT_LUCID = register("lucid", MobEffectCategory.BENEFICIAL, 14109180);
    public static final RegistryObject<MobEffect> EFFECT_SLEEPY = register("sleepy", MobEffectCategory.HARMFUL, 14109180);

    /**
     * The empty anonymous body adds no behaviour: each effect carries only its category and
     * colour.
     */
    private static RegistryObject<MobEffect> register(String name, MobEffectCategory category, int color) {
        return EFFECTS.register(name, () -> new MobEffect(category, color) {});
    }
}
