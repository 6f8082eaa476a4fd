// Stand-in for Minecraft's Attribute: a kind of value that modifiers add to.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
