// Stand-in for Minecraft's AbstractArrow: flies by its velocity with a little gravity, hits the first living
// entity on its path (once), lands on the first solid block and then lies in the ground.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected boolean f_36703_;
    private boolean hitEntity;

    protected AbstractArrow(Level level, LivingEntity owner) {
        super(level, owner, 0.5F, 0.5F);
        m_6034_(owner.m_20185_(), owner.m_146892_().f_82480_ - 0.1, owner.m_20189_());
        if (owner instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            return;
        }
        Vec3 from = m_20182_();
        Vec3 velocity = getDeltaMovement();
        // Walks the path in quarter blocks.
        int steps = Math.max(1, (int) Math.ceil(velocity.length() / 0.25));
        Vec3 last = from;
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.m_82520_(velocity.f_82479_ * i / steps, velocity.f_82480_ * i / steps, velocity.f_82481_ * i / steps);
            if (!hitEntity) {
                for (Entity entity : m_9236_().m_6249_(this, new AABB(at, at).inflate(0.25), EntitySelector.f_20403_)) {
                    if (entity != m_19749_()) {
                        hitEntity = true;
                        m_20219_(at);
                        m_5790_(new EntityHitResult(entity));
                        return;
                    }
                }
            }
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            if (m_9236_().m_8055_(pos).blocksMotion()) {
                // Lands at the last quarter-block point before the block, while Minecraft's ray
                // trace stops at the block's face.
                m_8060_(new BlockHitResult(last, pos));
                return;
            }
            last = at;
        }
        m_20219_(last);
        // Only gravity is applied; Minecraft also keeps just 99% of the speed each tick in air,
        // which this stub skips.
        m_20256_(velocity.m_82492_(0, 0.05, 0));
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        m_20219_(result.m_82450_());
        m_20256_(new Vec3(0, 0, 0));
        f_36703_ = true;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
