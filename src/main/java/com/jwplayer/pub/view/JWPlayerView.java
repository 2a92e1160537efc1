package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayer getPlayer() {
        return player;
    }

    public JWPlayer getPlayer(LifecycleOwner lifecycleOwner) {
        return player;
    }
}
