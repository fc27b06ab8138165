/*
 * Holds one shared instance whose flags every caller reads and sets.
 */
package app.ui.launch;

/**
 * The app's settings.
 */
public class Settings {
    public static final Settings instance = new Settings();

    public final Flags flags = new Flags();
}
