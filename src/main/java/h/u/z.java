package h.u;

/**
 * Holds the "data" extra of the notification that opened the splash screen (null when none).
 */
public class z {
    public static String f_3;
}
