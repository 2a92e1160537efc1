/*
 * Contract for objects that supply a non-null primary label and a non-null secondary label.
 */
package com.longtailvideo.jwplayer.state;

import androidx.annotation.NonNull;

public interface LabelProvider {
    @NonNull
    String getPrimaryLabel();

    @NonNull
    String getSecondaryLabel();
}
