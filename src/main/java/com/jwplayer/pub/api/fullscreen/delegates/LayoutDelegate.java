package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves the player view out of its parent into the fullscreen dialog and back.
 */
public abstract class LayoutDelegate {
    protected final View playerView;
    protected final Dialog dialog;
    protected ViewGroup parent;
    protected int index;
    protected ViewGroup.LayoutParams layoutParams;

    protected LayoutDelegate(View playerView, Dialog dialog) {
        this.playerView = playerView;
        this.dialog = dialog;
    }

    public void onFullscreenRequested() {
        if (parent != null || !(playerView.getParent() instanceof ViewGroup)) {
            return;
        }
        parent = (ViewGroup) playerView.getParent();
        index = parent.indexOfChild(playerView);
        layoutParams = playerView.getLayoutParams();
        parent.removeView(playerView);
        onViewRemoved();
        dialog.setContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public void onFullscreenExitRequested() {
        if (parent == null) {
            return;
        }
        ViewGroup dialogParent = (ViewGroup) playerView.getParent();
        if (dialogParent != null) {
            dialogParent.removeView(playerView);
        }
        dialog.dismiss();
        restoreView();
        parent = null;
    }

    /**
     * Sets the layout params the player view gets back when it leaves fullscreen.
     */
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Called once the player view has left its parent.
     */
    protected void onViewRemoved() {
    }

    /**
     * Puts the player view back where it was.
     */
    protected void restoreView() {
        parent.addView(playerView, Math.min(index, parent.getChildCount()), layoutParams);
    }
}
