/*
 * Builds a vertical panel of white "next up" text, a title and a horizontal progress bar that
 * stays hidden until a countdown starts. Callers set the texts, call startCountdown on each tick
 * and stopCountdown to hide the bar.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The related item that plays next, with the countdown to it.
 */
public final class CountdownView extends LinearLayout {
    private final TextView nextUpView;
    private final TextView titleView;
    private final ProgressBar progressView;

    public CountdownView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nextUpView = new TextView(context);
        nextUpView.setTextColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setVisibility(GONE);
        addView(nextUpView);
        addView(titleView);
        addView(progressView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setNextUpText(String text) {
        nextUpView.setText(text);
    }

    /**
     * Shows how much of the countdown, in seconds, is left.
     */
    public void startCountdown(int total, int remaining) {
        // Clamps the maximum to at least 1 so a zero or negative total still gives a usable bar.
        progressView.setMax(Math.max(total, 1));
        // Progress counts elapsed seconds: total 10 with 3 remaining fills 7 of 10.
        progressView.setProgress(total - remaining);
        progressView.setVisibility(VISIBLE);
    }

    public void stopCountdown() {
        progressView.setVisibility(GONE);
    }
}
