package com.jwplayer.ui.util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.R;
import com.squareup.picasso.Picasso;

/**
 * Implementation of the ImageLoader interface using Picasso.
 */
public final class PicassoImageLoader implements ImageLoader {
    /**
     * Loads an image into the given ImageView.
     *
     * @param imageView the view to put the image into.
     * @param url       the location of the image to be loaded.
     */
    @Override
    public void loadImage(@NonNull final ImageView imageView, @Nullable final String url) {
        imageView.post(() -> {

            String validUrl = url == null ? "" : url;
            if (validUrl.isEmpty()) {
                Picasso.get()
                        .load(R.drawable.bg_jw_no_image)
                        .into(imageView);
                return;
            }

            if (!validUrl.startsWith("/") && !validUrl.contains("//")) {
                validUrl = "file:///android_asset/" + validUrl;
            }

            imageView.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(validUrl)
                    .error(R.drawable.bg_jw_no_image)
                    .noPlaceholder()
                    .into(imageView);

        });
    }

    /**
     * Loads an image into the given ImageView with a custom placeholder used in Playlist Items UI.
     * @param imageView the view to put the image into.
     * @param url the location of the image to be loaded.
     */
    @Override
    public void loadPlaylistImage(final ImageView imageView, final String url) {
        imageView.post(() -> {

            String validUrl = url == null ? "" : url;
            if (validUrl.isEmpty()) {
                Picasso.get()
                        .load(R.drawable.bg_jw_playlist_placeholder_image)
                        .noPlaceholder()
                        .error(R.drawable.bg_jw_playlist_placeholder_image)
                        .into(imageView);
                return;
            }

            if (!validUrl.startsWith("/") && !validUrl.contains("//")) {
                validUrl = "file:///android_asset/" + validUrl;
            }

            imageView.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(validUrl)
                    .error(R.drawable.bg_jw_playlist_placeholder_image)
                    .noPlaceholder()
                    .into(imageView);
        });
    }
}
