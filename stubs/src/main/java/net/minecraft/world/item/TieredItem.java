// Stand-in for Minecraft's TieredItem: an item that wears out as its tier does.
package net.minecraft.world.item;

public class TieredItem extends Item {

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}
