// Stand-in for Minecraft's Player: an inventory whose selected stack is the main hand, abilities and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // Ignores the hand: Minecraft gives the off-hand slot for the off hand.
        return inventory.m_36056_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        inventory.tick();
        cooldowns.tick();
    }
}
