package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import android.view.View;

/**
 * For a player inside a ListView row: the row keeps its height while the player is away.
 */
public class ListViewLayoutDelegate extends LayoutDelegate {
    private int minimumHeight;

    public ListViewLayoutDelegate(View playerView, Dialog dialog) {
        super(playerView, dialog);
    }

    @Override
    protected void onViewRemoved() {
        minimumHeight = parent.getMinimumHeight();
        parent.setMinimumHeight(playerView.getHeight());
    }

    @Override
    protected void restoreView() {
        parent.setMinimumHeight(minimumHeight);
        super.restoreView();
    }
}
