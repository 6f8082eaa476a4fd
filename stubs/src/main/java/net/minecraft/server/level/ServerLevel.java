// Stand-in for Minecraft's ServerLevel: the level that takes new entities.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    @Override
    public boolean m_7967_(Entity entity) {
        // Always accepts, even twice; the game rejects repeated UUIDs.
        entities.add(entity);
        return true;
    }
}
