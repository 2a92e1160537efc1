/*
 * Forwards each requested URL to one listener kept in a static field, so all instances share it
 * and the last listener set replaces earlier ones.
 */
package com.longtailvideo.jwplayer.util;

public class UrlLogger
{
    private static UrlLogger.UrlRequestListener listener;

    public static void onUrlRequest(final String s) {
        // A local copy ensures the null check and the call use the same reference.
        final UrlLogger.UrlRequestListener current = UrlLogger.listener;
        if (current == null) {
            return;
        }
        current.onUrlRequest(s);
    }

    public void setOnUrlRequestListener(final UrlLogger.UrlRequestListener listener) {
        this.listener = listener;
    }

    public interface UrlRequestListener
    {
        void onUrlRequest(String p0);
    }
}
