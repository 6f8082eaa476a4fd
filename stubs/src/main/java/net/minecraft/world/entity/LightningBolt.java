// Stand-in for Minecraft's LightningBolt: a bolt and the player it is blamed on; it does nothing more.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LightningBolt extends Entity {
    @Nullable
    private ServerPlayer cause;

    public LightningBolt(Level level) {
        super(level, 0.0F, 0.0F);
    }

    public void m_20879_(@Nullable ServerPlayer cause) {
        this.cause = cause;
    }

    @Nullable
    public ServerPlayer getCause() {
        return cause;
    }
}
