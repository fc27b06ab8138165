package app.ui.launch;

/**
 * A setting, with the value it has until it is set.
 */
public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
