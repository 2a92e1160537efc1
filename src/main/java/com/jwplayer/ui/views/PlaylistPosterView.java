/*
 * Stacks an image, cropped to fill the frame, under three white labels on a translucent black
 * background: the title at bottom start, the duration at top end and a check mark at top start.
 * Callers fill the exposed image and title views directly. The duration and check mark are set
 * through setDuration and setJustWatchedVisibility, which hide them when there is nothing to show.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jwplayer.ui.util.TimeFormatter;

/**
 * A playlist item: its image, title and duration, and a mark on the item just watched.
 */
public final class PlaylistPosterView extends FrameLayout {
    public final ImageView imageView;
    public final TextView titleView;
    private final TextView durationView;
    private final TextView justWatchedView;

    public PlaylistPosterView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added first so that the labels added after it draw on top.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = label(context, Gravity.BOTTOM | Gravity.START);
        durationView = label(context, Gravity.TOP | Gravity.END);
        justWatchedView = label(context, Gravity.TOP | Gravity.START);
        justWatchedView.setText("\u2713");
        justWatchedView.setVisibility(GONE);
    }

    private TextView label(Context context, int gravity) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        // The 0x99 alpha makes the backing about 60 percent opaque so the image shows through.
        label.setBackgroundColor(0x99000000);
        // Each label wraps its text and is pinned to a corner or edge by the given gravity within
        // the frame.
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    /**
     * Duration in seconds; none is shown for 0.
     */
    public void setDuration(int duration) {
        // Zero or a negative value clears the text and hides the label, so no empty dark box
        // covers the image.
        durationView.setText(duration > 0 ? TimeFormatter.formatTime(duration) : "");
        durationView.setVisibility(duration > 0 ? VISIBLE : GONE);
    }

    public void setJustWatchedVisibility(boolean visible) {
        justWatchedView.setVisibility(visible ? VISIBLE : GONE);
    }
}
