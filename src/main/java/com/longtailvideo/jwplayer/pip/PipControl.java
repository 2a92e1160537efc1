package com.longtailvideo.jwplayer.pip;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;

public interface PipControl {

    /**
     * Attaches PiP to the given activity, or detaches it when the activity is null.
     * If PiP is not available, an error saying so is reported.
     */
    void attachActivity(Activity activity, ActionBar actionBar);

    /**
     * If PiP fails, we will give an error saying that PiP mode is not available.
     * Only works on Android 8.0 and above.
     * Returns whether or not we have entered PiP mode.
     */
    boolean enterPip();

    /**
     * Whether or not we are in PiP mode
     */
    boolean isInPipMode();

    /**
     * Notifies about a PiP mode change so the controls can be restored when PiP mode ends.
     */
    void onPipModeChanged(boolean isInPictureInPictureMode);

    /**
     * By default this is on, and will enable picture in picture when the user leaves the application.
     * You can disable picture in picture when the user leaves the application by calling
     * this API.
     */
    void setPipOnBackground(boolean pipOnBackground);

    /**
     * Sets the aspect ratio to be used for the PiP window when it is shown.
     * Only works on Android 8.0 and above.
     */
    void setAspectRatio(Rational aspectRatio);

    /**
     * Sets the rectangle bounds to be used for the PiP window
     * Only works on Android 8.0 and above.
     */
    void setSourceRectHint(Rect sourceRectHint);

    /**
     * Exits pip mode manually.
     * @return If exiting pip mode was a success.
     */
    boolean exitPip();
}
