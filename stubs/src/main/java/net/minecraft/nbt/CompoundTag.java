// Stand-in for Minecraft's CompoundTag: named values, booleans kept as 1 or 0 as the game keeps them.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> values = new HashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0);
    }

    public void m_128379_(String key, boolean value) {
        m_128405_(key, value ? 1 : 0);
    }

    public boolean m_128471_(String key) {
        // Any non-zero int is true; the game reads only the low byte.
        return m_128451_(key) != 0;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
