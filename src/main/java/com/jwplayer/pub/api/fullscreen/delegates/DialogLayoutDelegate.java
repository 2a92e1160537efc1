/*
 * Once the base class has taken the player out of its parent, a view from the ViewFactory fills
 * the player's old slot, using the saved index and layout params.
 */
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import android.view.View;

import com.jwplayer.setup.ViewFactory;

/**
 * Keeps the player's place in its parent with an empty view while the player is fullscreen.
 */
public class DialogLayoutDelegate extends LayoutDelegate {
    private final ViewFactory viewFactory;
    private View placeholder;

    public DialogLayoutDelegate(View playerView, Dialog dialog, ViewFactory viewFactory) {
        super(playerView, dialog);
        this.viewFactory = viewFactory;
    }

    @Override
    protected void onViewRemoved() {
        placeholder = viewFactory.createView(playerView.getContext());
        parent.addView(placeholder, index, layoutParams);
    }

    @Override
    protected void restoreView() {
        // The placeholder must come out before super re-adds the player, so that the saved index
        // again points at the player's original slot.
        parent.removeView(placeholder);
        placeholder = null;
        super.restoreView();
    }
}
