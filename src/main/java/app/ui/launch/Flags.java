package app.ui.launch;

import java.util.HashMap;
import java.util.Map;

/**
 * The flags and the values set for them.
 */
public class Flags {
    /**
     * When on, a deferred request's page is not loaded.
     */
    public static final Flag<Boolean> deferredLoad = new Flag<>(false);

    private final Map<Flag<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Flag<T> flag) {
        return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }

    public synchronized <T> void set(Flag<T> flag, T value) {
        values.put(flag, value);
    }
}
