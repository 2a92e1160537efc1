/*
 * Drives a player made by PlayerFactory the way its web page would, by calling the JavaScript
 * interfaces registered on a WebView that records each evaluated script. Before each test a fresh
 * player is created and the main looper is drained. The tests check that page events reach
 * listeners and player state, that a removed listener hears nothing, that scripts wait until the
 * key information and the READY event arrive, and that a time poller reports the provider's
 * position.
 */
package com.jwplayer.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.jwplayer.provider.ActiveProviderTracker;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;
import com.longtailvideo.jwplayer.playback.controller.PlaybackController;
import com.longtailvideo.jwplayer.state.PlaybackTimePoller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {
    /**
     * A playlist item as JSON with an asset file and no tracks, given to the provider in its init
     * and setSource calls.
     */
    private static final String ITEM = "{\"file\":\"asset:///clip.mp4\",\"tracks\":[]}";
    private final List<String> scripts = new ArrayList<>();
    private WebView webView;
    /**
     * Recreated before each test, so no listeners or queued scripts carry over between tests.
     */
    private JWPlayer player;

    @Before
    public void createPlayer() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        PlayerConfig config = new PlayerConfig.Builder()
                .playlist(Collections.singletonList(new PlaylistItem.Builder().file("asset:///clip.mp4").build())).build();
        player = PlayerFactory.createPlayer(activity, activity, new JWPlayerView(activity, null), new FrameLayout(activity),
                webView, config, p -> { }, null);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object page(String name) {
        return shadowOf(webView).getJavascriptInterface(name);
    }

    /**
     * Events are identified by the enum's ordinal, so the page's numbering must follow the enum's
     * declaration order; idling afterwards runs the dispatch posted to the main looper.
     */
    private void pageEvent(String handler, Enum<?> type, String json) {
        ((EventHandler<?>) page(handler)).onEvent(type.ordinal(), json);
        idle();
    }

    @Test
    public void pageEventsReachTheListenersAndThePlayerState() {
        List<Event> events = new ArrayList<>();
        // The casts pick the listener interface each method reference implements, which
        // addListener needs for the event type.
        player.addListener(EventType.PLAY, (VideoPlayerEvents.OnPlayListener) events::add);
        player.addListener(EventType.TIME, (VideoPlayerEvents.OnTimeListener) events::add);
        player.addListener(EventType.MUTE, (VideoPlayerEvents.OnMuteListener) events::add);
        player.addListener(EventType.ERROR, (VideoPlayerEvents.OnErrorListener) events::add);

        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"paused\",\"playReason\":\"interaction\"}");
        pageEvent("SeekEventHandler", SeekEventType.TIME, "{\"position\":12.5,\"duration\":60}");
        pageEvent("VolumeEventHandler", VolumeEventType.MUTE, "{\"mute\":true}");

        // One event each for PLAY, TIME and MUTE, in dispatch order, so the time event sits at
        // index 1.
        assertEquals(3, events.size());
        assertEquals(12.5, ((TimeEvent) events.get(1)).getPosition(), 0);
        assertEquals(PlayerState.PLAYING, player.getState());
        // The duration comes from the TIME event's payload.
        assertEquals(60, player.getDuration(), 0);
        assertTrue(player.getMute());

        // A page error reaches the listeners with the player
        pageEvent("PlaybackEventHandler", PlaybackEventType.ERROR, "{\"message\":\"Network error\",\"code\":232001}");
        // Index 3 is the error, delivered after the three earlier events.
        assertEquals(player, events.get(3).getPlayer());
    }

    @Test
    public void removeAllListenersRemovesAnOrdinaryListener() {
        List<Event> events = new ArrayList<>();
        VideoPlayerEvents.OnPlayListener listener = events::add;
        player.addListener(EventType.PLAY, listener);
        // Removal takes only the listener, with no event type.
        player.removeAllListeners(listener);
        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"paused\",\"playReason\":\"interaction\"}");
        assertTrue(events.isEmpty());
    }

    @Test
    public void scriptsWaitForTheKeyInformationAndTheReadyPlayer() {
        player.play();
        idle();
        // A play call before the key information produces no script yet; it is held back.
        assertTrue(scripts.isEmpty());

        // The page reports what it found in place of a key; with none the edition is invalid.
        InitializationBridge keyInformation = (InitializationBridge) page("InitializationHandler");
        keyInformation.storeKeyInformation("invalid", "", -1);
        idle();
        // After the key information only the setup script goes out, and the held play is still
        // waiting.
        assertEquals(1, scripts.size());
        assertTrue(scripts.get(0).startsWith("playerInstance.setup("));

        pageEvent("GeneralEventHandler", SetupEventType.READY, "{}");
        // READY releases the held play as the second script.
        assertEquals("playerInstance.play();", scripts.get(1));

        // An invalid edition skips the feature check; one without ads drops the ad script.
        player.playAd("https://ads.invalid/tag");
        idle();
        // With the invalid edition the ad script is sent unchecked.
        assertTrue(scripts.get(scripts.size() - 1).startsWith("playerInstance.playAd("));
        keyInformation.storeKeyInformation("premium", "", -1);
        player.playAd("https://ads.invalid/tag");
        player.pause();
        idle();
        // Under the premium edition the second playAd produces no script, while the following
        // pause still does, leaving one playAd script in total.
        assertEquals("playerInstance.pause();", scripts.get(scripts.size() - 1));
        assertEquals(1, scripts.stream().filter(script -> script.startsWith("playerInstance.playAd(")).count());
    }

    @Test
    public void timePollerReportsThePositionOfTheProvider() {
        // The active provider comes from the page's tracker interface; the 12.5 passed to
        // setSource is the position the poller is expected to report.
        PlaybackController provider = (PlaybackController) ((ActiveProviderTracker) page("activeProviderTracker")).getActiveProvider();
        provider.init(ITEM, "p0", 0);
        provider.setSource("asset:///clip.mp4", "mp4", ITEM, 12.5f, false, 1f);
        provider.load();

        Handler handler = new Handler(Looper.getMainLooper());
        // The dispatchers are wired by hand, each posting through the same main-looper handler.
        PlaylistEventDispatcher playlist = new PlaylistEventDispatcher(handler);
        AdvertisingEventDispatcher advertising = new AdvertisingEventDispatcher(handler);
        SeekEventDispatcher seek = new SeekEventDispatcher(handler, playlist, advertising);
        PlaybackTimePoller poller = new PlaybackTimePoller(handler, new SeekEventDispatcher[]{seek}, advertising,
                new PlaybackEventDispatcher(handler, playlist, advertising), new SetupEventDispatcher(handler));
        // The poller reads the position from this provider.
        poller.timeProvider = provider;
        List<TimeEvent> times = new ArrayList<>();
        seek.addListener(SeekEventType.TIME, (VideoPlayerEvents.OnTimeListener) times::add);

        poller.dispatchTime();
        idle();
        // Removes any further tick the poller posted, so no poll runs after the player is released
        // on the next line.
        handler.removeCallbacks(poller.tickRunnable);
        provider.getPlayerState().releasePlayer(false);

        // A small tolerance allows for the position passing through float values on its way.
        assertEquals(12.5, times.get(0).getPosition(), 0.001);
    }
}
