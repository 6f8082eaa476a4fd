// Stand-in for Minecraft's DamageSource: what hurt an entity; the stand-in tells no causes apart.
package net.minecraft.world.damagesource;

public class DamageSource {
}
