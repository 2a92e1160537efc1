package com.jwplayer.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.setup.PlayerFactory;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hu.quarevo.mediaklikk.cast.CastReceiver;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {
    private static final String FILE = "https://media.invalid/clip.mp4";
    private final List<String> scripts = new ArrayList<>();
    private WebView webView;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pageEvent(String handler, Enum<?> type, String json) {
        ((EventHandler<?>) shadowOf(webView).getJavascriptInterface(handler)).onEvent(type.ordinal(), json);
        idle();
    }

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
    public void aCastSessionMovesPlaybackToTheDevice() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        JWPlayerView playerView = new JWPlayerView(activity, null);
        activity.setContentView(playerView);
        webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        // Robolectric resets the platform's media router for each test; androidx's router keeps the old one
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        PlayerConfig config = new PlayerConfig.Builder()
                .playlist(Collections.singletonList(new PlaylistItem.Builder().file(FILE).title("Klip").build())).build();
        JWPlayer player = PlayerFactory.createPlayer(activity, activity, playerView, new FrameLayout(activity), webView, config, p -> { }, null);
        player.setup(config);
        idle();
        ((InitializationBridge) shadowOf(webView).getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
        pageEvent("GeneralEventHandler", SetupEventType.READY, "{}");
        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"idle\",\"playReason\":\"interaction\"}");
        pageEvent("PlaybackEventHandler", PlaybackEventType.PAUSE, "{\"oldstate\":\"playing\",\"pauseReason\":\"interaction\"}");
        ControlsContainerView controls = playerView.getControlsContainer();

        MediaRouter router = MediaRouter.getInstance(activity);
        CastReceiver receiver = new CastReceiver(activity);
        router.addProvider(receiver);
        try {
            // The menu scans for devices and finds the receiver
            find(controls.getCenterControlsView(), "Cast").performClick();
            idle();
            ListView devices = (ListView) ((ViewGroup) controls.getCastingMenuView().getChildAt(0)).getChildAt(1);
            assertEquals(1, devices.getCount());
            devices.performItemClick(null, 0, 0);
            idle();
            assertEquals("playerInstance.trigger('cast', {\"active\":true,\"deviceName\":\"" + CastReceiver.NAME + "\"});",
                    scripts.get(scripts.size() - 1));

            // The web player's casting provider loads the item at the local position, then plays it
            CastPlayer provider = (CastPlayer) shadowOf(webView).getJavascriptInterface("CastProvider");
            provider.load("{\"file\":\"" + FILE + "\",\"title\":\"Klip\"}", 0, 12.5);
            idle();
            assertEquals(FILE, receiver.getUri().toString());
            assertEquals(MediaItemStatus.PLAYBACK_STATE_PAUSED, receiver.getState());
            assertEquals(12500, receiver.getPosition());
            provider.play();
            idle();
            assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, receiver.getState());

            find(controls.getCenterControlsView(), "Cast").performClick();
            idle();
            find(controls.getCastingMenuView(), "Disconnect").performClick();
            idle();
            assertEquals("playerInstance.trigger('cast', {\"active\":false});", scripts.get(scripts.size() - 1));
        } finally {
            router.getDefaultRoute().select();
            router.removeProvider(receiver);
        }
    }
}
