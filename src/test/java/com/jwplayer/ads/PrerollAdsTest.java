/*
 * Checks that the pre-roll tag of a media descriptor travels through the player config and the
 * page's setup script to the IMA plugin, and that ads stop once the backend refuses the
 * entitlement. A local backend serves the video and ad tags and is started once for the class. The
 * player is built on a WebView that records scripts instead of running them, and the test plays
 * the page by calling the JavaScript interfaces the player registered. The order matters: the key
 * information and the READY event must arrive before the setup script appears in scripts.
 */
package com.jwplayer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.setup.PlayerFactory;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;

import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.media.JWDescriptorInterpreter;
import hu.quarevo.mediaklikk.media.MediaDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrerollAdsTest {
    /**
     * The script sent to let content resume; its arrival in scripts is the signal the polling loop
     * waits for.
     */
    private static final String UNBLOCK = "playerInstance.plugins.imaPluginSdk.unblockContent();";
    /**
     * Shared by all tests in the class and started once before them.
     */
    private static BackendServer backend;
    /**
     * Every script the player evaluates, in order; the first is expected to be the setup call.
     */
    private final List<String> scripts = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePrerollOfTheAppsConfigReachesImaAndARefusedEntitlementStopsAds() throws Exception {
        // The app's player config for a video whose pre-roll tag the server gave
        MediaDescriptor descriptor = new MediaDescriptor();
        String tag = backend.baseUrl() + "/ads/preroll.xml";
        // Each pair names a descriptor field and its value; setAccessible lets the assignment
        // reach fields that aren't public.
        for (String[] field : new String[][]{{"file", backend.baseUrl() + "/video.mp4"}, {"imaTag", tag}}) {
            Field declared = MediaDescriptor.class.getDeclaredField(field[0]);
            declared.setAccessible(true);
            declared.set(descriptor, field[1]);
        }
        JWDescriptorInterpreter interpreter = new JWDescriptorInterpreter(descriptor);
        PlayerConfig config = new PlayerConfig.Builder().advertisingConfig(interpreter.getAdvertisingConfig())
                .playlist(interpreter.getAsPlaylist(0)).build();

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Overriding evaluateJavascript captures each script without needing a JavaScript engine.
        WebView webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        PlayerFactory.createPlayer(activity, activity, new JWPlayerView(activity, null), new FrameLayout(activity), webView, config, p -> { }, null);
        idle();

        // As the page: the key's information, then its IMA plugin takes the item's schedule from the setup
        ((InitializationBridge) shadowOf(webView).getJavascriptInterface("InitializationHandler")).storeKeyInformation("enterprise", "ads-token", -1);
        idle();
        ((EventHandler<?>) shadowOf(webView).getJavascriptInterface("GeneralEventHandler")).onEvent(SetupEventType.READY.ordinal(), "{}");
        idle();
        String setup = scripts.get(0);
        // Takes the text between the first '(' and the first ");", so
        // "playerInstance.setup({...});" yields the config object, then reads the first playlist
        // item's ad schedule.
        JSONArray schedule = new JSONObject(setup.substring(setup.indexOf('(') + 1, setup.indexOf(");")))
                .getJSONArray("playlist").getJSONObject(0).getJSONArray("adschedule");
        ImaPlugin ima = (ImaPlugin) shadowOf(webView).getJavascriptInterface("ImaNativePlugin");
        // The token matches the one given in the key information above.
        ima.init(null, "ads-token");
        ima.requestAds(schedule.toString(), true);
        idle();
        AdBreakHandler preroll = ima.adBreakHandler;
        assertEquals(tag, preroll.adTag);

        // The server refuses ads for the token: content is unblocked and no ad is requested any more
        for (int i = 0; i < 100 && !scripts.contains(UNBLOCK); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(scripts.contains(UNBLOCK));
        // Neither a new tag nor a repeated request may replace the pre-roll handler or its tag
        // after the refusal.
        ima.playAd(new String[]{backend.baseUrl() + "/ads/other.xml"});
        ima.requestAds(schedule.toString(), true);
        idle();
        assertSame(preroll, ima.adBreakHandler);
        assertEquals(tag, preroll.adTag);
    }

    /**
     * Runs every task due on the paused main looper, so work the player posted finishes before the
     * next step.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
