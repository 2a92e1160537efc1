package com.jwplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.setup.PlayerFactory;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private final List<String> scripts = new ArrayList<>();
    private WebView webView;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pageEvent(String handler, Enum<?> type, String json) {
        ((EventHandler<?>) shadowOf(webView).getJavascriptInterface(handler)).onEvent(type.ordinal(), json);
        idle();
    }

    // The visible view under root whose text is the given one
    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void controlBarFollowsThePlayerAndMenuSelectionsReachIt() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        JWPlayerView playerView = new JWPlayerView(activity, null);
        activity.setContentView(playerView);
        webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        PlayerConfig config = new PlayerConfig.Builder().playbackRates(new double[]{1, 1.5, 2})
                .playlist(Collections.singletonList(new PlaylistItem.Builder().file("asset:///clip.mp4").build())).build();
        JWPlayer player = PlayerFactory.createPlayer(activity, activity, playerView, new FrameLayout(activity), webView, config, p -> { }, null);
        player.setup(config);
        idle();
        ((InitializationBridge) shadowOf(webView).getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
        pageEvent("GeneralEventHandler", SetupEventType.READY, "{}");
        ControlsContainerView controls = playerView.getControlsContainer();

        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"paused\",\"playReason\":\"interaction\"}");
        pageEvent("SeekEventHandler", SeekEventType.TIME, "{\"position\":12.5,\"duration\":60}");
        View controlbar = controls.getControlbarView();
        assertTrue(controlbar.isShown());
        assertTrue(find(controlbar, "00:12 / 01:00") != null);
        find(controlbar, "Pause").performClick();
        idle();
        assertEquals("playerInstance.pause();", scripts.get(scripts.size() - 1));

        pageEvent("PlaybackEventHandler", PlaybackEventType.PAUSE, "{\"oldstate\":\"playing\",\"pauseReason\":\"interaction\"}");
        assertTrue(find(controlbar, "Play") != null);

        // Settings, then the playback rates, then one of them
        find(controlbar, "Settings").performClick();
        idle();
        find(controls.getMenuView(), "Speed").performClick();
        idle();
        find(controls.getMenuView().getPlaybackRatesSubmenuView(), "1.5x").performClick();
        idle();
        assertEquals("playerInstance.setPlaybackRate(1.5);", scripts.get(scripts.size() - 1));
        assertEquals(View.GONE, controls.getMenuView().getVisibility());
    }
}
