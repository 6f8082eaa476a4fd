// Stand-in for Forge's IForgeRegistry: values under their names ("namespace:path"), in the order they came.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {

    Map<String, V> entries();

    default void register(String key, V value) {
        entries().put(key, value);
    }

    @Nullable
    default V getValue(String key) {
        return entries().get(key);
    }

    @Nullable
    default String getKey(V value) {
        return entries().entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    default Set<String> getKeys() {
        return entries().keySet();
    }
}
