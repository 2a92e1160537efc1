/*
 * Shared integer request code and string key names used across the app; only the values are
 * defined here.
 */
package hu.quarevo.mediaklikk.model;

public class Constants {
    public static final int REQUEST_VIDEO = 1;

    public static final String STREAM_URL = "streamUrl";
    public static final String OPEN = "open";
    public static final String AUTO_PLAY = "autoPlay";
    public static final String FRAGMENT_COVER = "fragmentCover";

    public static final String BROADCAST_NOTIFICATION = "broadcastNotification";

    public static final String DATA_USAGE = "network";
}
