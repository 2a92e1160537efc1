package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.ui.views.ControlsContainerView;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;
    private ControlsContainerView controlsContainer;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayer getPlayer() {
        return player;
    }

    public JWPlayer getPlayer(LifecycleOwner lifecycleOwner) {
        return player;
    }

    /**
     * The controls, over the video; added on first use.
     */
    public ControlsContainerView getControlsContainer() {
        if (controlsContainer == null) {
            controlsContainer = new ControlsContainerView(getContext());
            addView(controlsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return controlsContainer;
    }
}
