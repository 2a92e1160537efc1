/*
 * Supplies a LabelProvider whose primary and secondary labels are both empty strings rather than
 * null.
 */
package com.longtailvideo.jwplayer.state;

import androidx.annotation.NonNull;

public final class EmptyLabelProvider implements LabelProvider {
    @NonNull
    @Override
    public final String getPrimaryLabel() {
        return "";
    }

    @NonNull
    @Override
    public final String getSecondaryLabel() {
        return "";
    }
}
