/*
 * Receives the result of one license fetch: either a key set id or an error.
 */
package com.longtailvideo.jwplayer.download.license;

public interface LicenseCallback {
    void onKeysReceived(byte[] keySetId);

    void onError(Exception error);
}
