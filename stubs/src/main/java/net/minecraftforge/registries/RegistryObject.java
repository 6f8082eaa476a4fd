// Stand-in for Forge's RegistryObject: a registered value, there once the registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * Keeps its id as a plain String, unlike Forge's RegistryObject, whose getId returns a
 * ResourceLocation.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final String id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    T create() {
        value = supplier.get();
        return value;
    }

    public String getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }
}
