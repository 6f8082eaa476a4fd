// Stand-in for Minecraft's ResourceKey: the name of a registered thing.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
