/* Stand-in for Minecraft's registry (class_7922): values in registration order, each with its id. */
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7922<T> implements Iterable<T> {
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    void register(String path, T value) {
        // A repeat overwrites here; Minecraft's registry throws on a duplicate id or value.
        ids.put(value, class_2960.method_60655("minecraft", path));
    }

    /** The value's id, or null where it is not registered. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return ids.keySet().iterator();
    }
}
