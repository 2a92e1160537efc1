package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * For a player inside a RecyclerView item: the view goes back after the dialog is gone, so the
 * RecyclerView does not lay out in between.
 */
public class RecyclerViewLayoutDelegate extends LayoutDelegate {
    private final Handler handler;

    public RecyclerViewLayoutDelegate(View playerView, Handler handler, Dialog dialog) {
        super(playerView, dialog);
        this.handler = handler;
    }

    @Override
    protected void restoreView() {
        final ViewGroup target = parent;
        final int position = index;
        handler.post(() -> target.addView(playerView, Math.min(position, target.getChildCount()), layoutParams));
    }
}
