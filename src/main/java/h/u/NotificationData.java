package h.u;

/**
 * Holds the "data" extra of the notification that opened the splash screen (null when none).
 */
public class NotificationData {
    public static String data;
}
