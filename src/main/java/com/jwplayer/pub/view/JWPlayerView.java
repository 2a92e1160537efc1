package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.setup.PlayerFactory;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.state.webview.DestroyGuardWebView;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;
    private ControlsContainerView controlsContainer;
    private final DestroyGuardWebView webView;
    private final FrameLayout adMessageContainer;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new DestroyGuardWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adMessageContainer = new FrameLayout(context);
        addView(adMessageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The player, made on first use for the view's context as lifecycle owner.
     */
    public JWPlayer getPlayer() {
        return getPlayer((LifecycleOwner) getContext());
    }

    /**
     * The player, made on first use for the given lifecycle owner. It is made with no playlist:
     * setup gives it one.
     */
    public JWPlayer getPlayer(LifecycleOwner lifecycleOwner) {
        if (player == null) {
            player = PlayerFactory.createPlayer(getContext(), lifecycleOwner, this, adMessageContainer, webView,
                    new PlayerConfig.Builder().build(), null, null);
        }
        return player;
    }

    /**
     * The controls and the subtitles container, over the video; added on first use.
     */
    public ControlsContainerView getControlsContainer() {
        if (controlsContainer == null) {
            controlsContainer = new ControlsContainerView(getContext());
            addView(controlsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return controlsContainer;
    }
}
