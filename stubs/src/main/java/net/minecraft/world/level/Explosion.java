// Stand-in for Minecraft's Explosion: where and how strong; it breaks and hurts nothing.
package net.minecraft.world.level;

public record Explosion(double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
}
