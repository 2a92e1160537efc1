package com.jwplayer.ui.util;

import android.widget.ImageView;

/**
 * Interface for loading Images into ImageView in the UI.
 */
public interface ImageLoader {
    /**
     * Loads an image into the given ImageView.
     * @param imageView the view to put the image into.
     * @param url the location of the image to be loaded.
     */
    void loadImage(ImageView imageView, String url);

    /**
     * Loads an image into the given ImageView with a custom placeholder used in Playlist Items UI.
     * @param imageView the view to put the image into.
     * @param url the location of the image to be loaded.
     */
    void loadPlaylistImage(ImageView imageView, String url);
}
