package com.jwplayer.pub.api.configuration.ads.ima;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * ImaCompanionSlot defines the attributes of a companion banner ad display slot.
 */
public class ImaCompanionSlot {

    @NonNull
    private final ViewGroup container;
    private final int width;
    private final int height;

    /**
     * Companion ad slot constructor.
     *
     * @param containerViewGroup - contains a companion activity
     * @param width - width of an allocated companion activity
     * @param height - height of an allocated companion activity
     */
    public ImaCompanionSlot(@NonNull ViewGroup containerViewGroup, int width, int height) {
        container = containerViewGroup;
        this.width = width;
        this.height = height;
    }

    @NonNull
    public ViewGroup getContainer() {
        return container;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
