/*
 * Tests the player's native controls by feeding page events, clicking visible views found by their
 * text, and checking which script the click sends. startPlayer puts a JWPlayerView in an activity,
 * creates and sets up the player on a script-recording WebView, then delivers the key information
 * and READY so scripts are released. The cast test registers a CastReceiver as a media route
 * provider, selects it through the casting menu, drives the CastProvider interface and checks the
 * receiver's state. It always restores the default route and removes the provider, and the @Before
 * method clears androidx's global router between tests.
 */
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import com.jwplayer.cast.CastPlayer;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.setup.PlayerFactory;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hu.quarevo.mediaklikk.cast.CastReceiver;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    /**
     * The item's file, compared later with the URI the receiver records.
     */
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

    // The visible view under root whose text is the given one
    private static TextView find(View root, String text) {
        // Depth-first and pre-order, returning the first match; isShown also rejects views under a
        // hidden ancestor or not attached to a window.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        // The loop condition also checks the type, so a view that isn't a group has no children to
        // search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // A player in an activity, set up with the config, with the page's key report and ready event delivered
    private ControlsContainerView startPlayer(PlayerConfig config) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        JWPlayerView playerView = new JWPlayerView(activity, null);
        // Setting the view as content attaches it, which isShown needs to be true.
        activity.setContentView(playerView);
        webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        JWPlayer player = PlayerFactory.createPlayer(activity, activity, playerView, new FrameLayout(activity), webView, config, p -> { }, null);
        // setup is called again with the same config after creation.
        player.setup(config);
        idle();
        ((InitializationBridge) shadowOf(webView).getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
        pageEvent("GeneralEventHandler", SetupEventType.READY, "{}");
        return playerView.getControlsContainer();
    }

    @Test
    public void controlBarFollowsThePlayerAndMenuSelectionsReachIt() {
        ControlsContainerView controls = startPlayer(new PlayerConfig.Builder().playbackRates(new double[]{1, 1.5, 2})
                .playlist(Collections.singletonList(new PlaylistItem.Builder().file("asset:///clip.mp4").build())).build());
        // A playlist whose item has no tracks
        pageEvent("PlaylistEventHandler", PlaylistEventType.PLAYLIST, "{\"playlist\":[{\"file\":\"asset:///clip.mp4\"}]}");
        // Selects the single item at index 0.
        pageEvent("PlaylistEventHandler", PlaylistEventType.PLAYLIST_ITEM, "{\"index\":0,\"item\":{\"file\":\"asset:///clip.mp4\"}}");

        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"paused\",\"playReason\":\"interaction\"}");
        pageEvent("SeekEventHandler", SeekEventType.TIME, "{\"position\":12.5,\"duration\":60}");
        View controlbar = controls.getControlbarView();
        assertTrue(controlbar.isShown());
        // 12.5 s of a 60 s item is shown as "00:12 / 01:00", with the seconds truncated.
        assertTrue(find(controlbar, "00:12 / 01:00") != null);
        // Clicking sends pause, but the button keeps its label until the page reports PAUSE.
        find(controlbar, "Pause").performClick();
        idle();
        assertEquals("playerInstance.pause();", scripts.get(scripts.size() - 1));

        pageEvent("PlaybackEventHandler", PlaybackEventType.PAUSE, "{\"oldstate\":\"playing\",\"pauseReason\":\"interaction\"}");
        // After the page's PAUSE event the button reads Play.
        assertTrue(find(controlbar, "Play") != null);

        // Settings, then the playback rates, then one of them
        find(controlbar, "Settings").performClick();
        idle();
        find(controls.getMenuView(), "Speed").performClick();
        idle();
        // The rates from the config, 1, 1.5 and 2, are listed in the submenu as labels such as
        // "1.5x".
        find(controls.getMenuView().getPlaybackRatesSubmenuView(), "1.5x").performClick();
        idle();
        assertEquals("playerInstance.setPlaybackRate(1.5);", scripts.get(scripts.size() - 1));
        // Choosing a rate also closes the menu.
        assertEquals(View.GONE, controls.getMenuView().getVisibility());
    }

    @Before
    public void forgetTheRouterOfEarlierTests() {
        // Robolectric resets the platform's media router for each test; androidx's router keeps the old one
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
    }

    @Test
    public void aCastSessionMovesPlaybackToTheDevice() {
        ControlsContainerView controls = startPlayer(new PlayerConfig.Builder()
                .playlist(Collections.singletonList(new PlaylistItem.Builder().file(FILE).title("Klip").build())).build());
        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"idle\",\"playReason\":\"interaction\"}");
        pageEvent("PlaybackEventHandler", PlaybackEventType.PAUSE, "{\"oldstate\":\"playing\",\"pauseReason\":\"interaction\"}");

        MediaRouter router = MediaRouter.getInstance(RuntimeEnvironment.getApplication());
        CastReceiver receiver = new CastReceiver(RuntimeEnvironment.getApplication());
        router.addProvider(receiver);
        try {
            // The menu scans for devices and finds the receiver
            find(controls.getCenterControlsView(), "Cast").performClick();
            idle();
            // The device list is the second child of the casting menu's first child, so this
            // depends on that layout.
            ListView devices = (ListView) ((ViewGroup) controls.getCastingMenuView().getChildAt(0)).getChildAt(1);
            // Only the registered receiver is listed.
            assertEquals(1, devices.getCount());
            devices.performItemClick(null, 0, 0);
            idle();
            // Selecting the device tells the page that casting is active and gives it the
            // receiver's name.
            assertEquals("playerInstance.trigger('cast', {\"active\":true,\"deviceName\":\"" + CastReceiver.NAME + "\"});",
                    scripts.get(scripts.size() - 1));

            // The web player's casting provider loads the item at the local position, then plays it
            CastPlayer provider = (CastPlayer) shadowOf(webView).getJavascriptInterface("CastProvider");
            // A start position of 12.5 s becomes 12500 ms at the receiver, which stays paused
            // until play is called.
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
            // Runs even when an assertion fails, so the receiver isn't left selected or
            // registered.
            router.getDefaultRoute().select();
            router.removeProvider(receiver);
        }
    }
}
