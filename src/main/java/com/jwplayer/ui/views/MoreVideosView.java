/*
 * Draws a centered white plus sign on a dark gray tile.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The last playlist entry, which opens the related videos.
 */
public final class MoreVideosView extends TextView {
    public MoreVideosView(Context context) {
        super(context);
        setText("+");
        // With no unit given, the size of 32 is in scaled pixels.
        setTextSize(32);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The 0xFF alpha byte makes the gray fully opaque.
        setBackgroundColor(0xFF444444);
    }
}
