/*
 * Lets user interaction cancel or restart the delayed automatic hiding task.
 */
package com.jwplayer.ui;

public interface UserInteractionListener {
    void cancelAutoHide();

    void scheduleAutoHide();
}
