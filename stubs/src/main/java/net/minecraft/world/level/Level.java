// Stand-in for Minecraft's Level: game time, rain, entities, and a flat world of stone below y 0 with the
// blocks changed in it; sounds and explosions are only recorded, for the example and the tests to see.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    /**
     * Always false, so code here always takes the server path; Minecraft sets it true on the
     * client.
     */
    public final boolean f_46443_ = false;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> changedBlocks = new LinkedHashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private long gameTime;
    private boolean raining;

    public boolean m_7967_(Entity entity) {
        // Adds nothing and answers false; Minecraft adds the entity to the level and answers
        // whether it did.
        return false;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        return m_6443_(Entity.class, box, entity -> entity != except && predicate.test(entity));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && predicate.test(entity)).toList();
    }

    public BlockState m_8055_(BlockPos pos) {
        return changedBlocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.f_50016_).m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        changedBlocks.put(pos, state);
        // Always true, while Minecraft answers whether the block was changed.
        return true;
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public long m_46467_() {
        return gameTime;
    }

    public LevelData m_6106_() {
        return () -> gameTime;
    }

    public boolean m_46471_() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** One game tick: the time goes on and every entity ticks. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.m_8119_();
        }
    }

    public enum ExplosionInteraction {
        NONE
    }
}
