package com.jwplayer.pub.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FriendlyAdObstruction {

    private final View view;
    private final Purpose purpose;
    private final String detailedReason;

    /**
     * Constructor for FriendlyAdObstruction
     *
     * @param view the View that obstructs the video
     * @param purpose the type of the obstruction
     * @param detailedReason describe details about the obstruction
     */
    public FriendlyAdObstruction(
            @NonNull View view, @NonNull Purpose purpose, @Nullable String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    @NonNull
    public View getView() {
        return view;
    }

    @NonNull
    public Purpose getPurpose() {
        return purpose;
    }

    @Nullable
    public String getDetailedReason() {
        return detailedReason;
    }

    public enum Purpose {
        VIDEO_CONTROLS,
        CLOSE_AD,
        NOT_VISIBLE,
        OTHER
    }
}
