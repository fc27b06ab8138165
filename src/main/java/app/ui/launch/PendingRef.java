package app.ui.launch;

/**
 * A reference handed out before its value exists, filled with {@link #set} later.
 */
public class PendingRef<T> {
    private T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
