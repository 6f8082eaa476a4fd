// Stand-in for Minecraft's Projectile: an entity with an owner, thrown along a rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    @Nullable
    private final Entity owner;

    protected Projectile(Level level, @Nullable Entity owner, float width, float height) {
        super(level, width, height);
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Sets off along the rotation at that speed; the stand-in throws with no spread. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Unlike Minecraft, the shooter's own motion is not added to the velocity.
        m_20256_(directionOf(xRot + roll, yRot).m_82490_(velocity));
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }
}
