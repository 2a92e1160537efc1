/*
 * Robolectric tests of the video screen against one BackendServer shared by the class, on a screen
 * fixed at 360 by 960 dp. open() reaches VideoActivity the way launchVOD does. The player's web
 * page is then acted out by hand through the WebView's JavaScript interfaces: setupItem reads the
 * config from the setup script the activity evaluates, and pageEvent feeds play, pause and seek
 * events back. The tests cover stream and caption URLs, the controls, the screen's buttons, the
 * DRM key callback, geo blocking with a Parcel round trip, and a stream fetch that fails. Each
 * test leaves its activity in controller for closeVideo to end.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.events.handler.EventHandler;

import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.VideoStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h960dp")
public class VideoTest {

    private static BackendServer backend;
    /**
     * Set by open() and by the failing-stream test; still null if a test failed before that point.
     */
    private ActivityController<VideoActivity> controller;
    /**
     * The first child of the jw_player view, set by open().
     */
    private WebView webView;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeVideo() {
        if (controller != null) {
            // Pause, stop and destroy in that order take the activity through its normal shutdown.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aVideoReachesTheWebPlayerWithItsStreamAndCaptionsAndThePagesEventsDriveTheControls() throws Exception {
        VideoActivity video = open("v-m1-1");
        JSONObject item = setupItem(webView);
        // Built on baseUrl(), so the expected URLs follow wherever the server was started.
        assertEquals(backend.baseUrl() + "/streams/vod/guid-v-m1-1/index.m3u8", item.getString("file"));
        assertEquals(backend.baseUrl() + "/subtitles/srt-v-m1-1.vtt", item.getJSONArray("tracks").getJSONObject(0).getString("file"));

        pageEvent("PlaybackEventHandler", PlaybackEventType.PLAY, "{\"oldstate\":\"idle\",\"playReason\":\"autostart\"}");
        // 75 s of 1800 s should show as "1:15" and "30:00".
        pageEvent("SeekEventHandler", SeekEventType.TIME, "{\"position\":75,\"duration\":1800}");
        // Waited for, since the position text may be updated from posted work.
        waitFor(() -> text(video, R.id.tv_position).equals("1:15"));
        assertEquals("30:00", text(video, R.id.tv_duration));
        // While playing, the control shows the pause icon.
        assertEquals(R.drawable.video_pause, playIcon(video));

        pageEvent("PlaybackEventHandler", PlaybackEventType.PAUSE, "{\"oldstate\":\"playing\",\"pauseReason\":\"interaction\"}");
        // pageEvent has already idled the main looper, so the icon can be checked at once.
        assertEquals(R.drawable.video_play, playIcon(video));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScreensButtonsExpandShareOpenTheTagSearchAndTheSettingsAndGoFullscreen() throws Exception {
        VideoActivity video = open("v-m1-1");
        View expand = video.findViewById(R.id.video_expand);
        waitFor(() -> expand.getVisibility() == View.VISIBLE);
        expand.performClick();
        // Expanded, the description allows 1000 lines.
        assertEquals(1000, ((TextView) video.findViewById(R.id.video_description)).getMaxLines());

        video.findViewById(R.id.video_share).performClick();
        // Sharing starts a chooser; the share intent itself is in its EXTRA_INTENT.
        Intent share = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.baseUrl() + "/video/v-m1-1", share.getStringExtra(Intent.EXTRA_TEXT));

        TextView tags = video.findViewById(R.id.tv_tags);
        ((Spanned) tags.getText()).getSpans(0, tags.length(), ClickableSpan.class)[0].onClick(tags);
        assertEquals("tag-kozelet", shadowOf(video).getNextStartedActivity().getStringExtra("id"));

        video.findViewById(R.id.player_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

        video.findViewById(R.id.iv_fullscreen).performClick();
        // Fullscreen hides the scroll view entirely (GONE).
        assertEquals(View.GONE, video.findViewById(R.id.scrollview).getVisibility());
    }

    @Test
    public void aDrmVideoCarriesTheLicenceUrlOfItsStream() throws Exception {
        VideoActivity video = open("v-duna-1");
        JSONObject item = setupItem(webView);
        // The DRM video gets a DASH manifest and the Widevine flag.
        assertEquals(backend.baseUrl() + "/streams/vod/guid-v-duna-1/manifest.mpd", item.getString("file"));
        assertTrue(item.getBoolean("useswidevine"));

        byte[] challenge = "widevine-challenge".getBytes();
        // The key callback of the first playlist item in the native player's config.
        MediaDrmCallback drm = ((JWPlayerView) video.findViewById(R.id.jw_player)).getPlayer().getConfig().getPlaylist().get(0).getMediaDrmCallback();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update("guid-v-duna-1".getBytes());
        // update() then digest(challenge) hashes "guid-v-duna-1" followed by the challenge bytes,
        // so the licence answer must be SHA-256 over the stream's guid and the challenge together.
        assertArrayEquals(digest.digest(challenge), drm.executeKeyRequest(C.WIDEVINE_UUID, new ExoMediaDrm.KeyRequest(challenge, "")));
    }

    @Test
    public void aGeoBlockedVideoAbroadShowsTheBlockImage() throws Exception {
        // The backend is shared, so the finally block sets it back to inland for the other tests.
        backend.setInland(false);
        try {
            VideoActivity video = open("v-m4-1");
            waitFor(() -> video.findViewById(R.id.iv_geo_block).getVisibility() == View.VISIBLE);

            // Passed on in a Parcel, the video stays blocked and keeps its tags
            Parcel parcel = Parcel.obtain();
            // The stored video is written, the parcel is rewound to 0, and a copy is read back
            // from it.
            VideoStore.getInstance().getItem("v-m4-1").writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Video copy = Video.CREATOR.createFromParcel(parcel);
            assertTrue(copy.isGeoBlock());
            assertEquals("tag-sport", copy.getTags().get(0).getId());
        } finally {
            backend.setInland(true);
        }
    }

    @Test
    public void aStreamThatCannotBeFetchedIsReported() throws Exception {
        Activity launcher = Robolectric.setupActivity(Activity.class);
        VideoActivity.launchVOD(launcher, "v-m1-1");
        // Stops the server only after launchVOD has loaded the video and started the screen, so
        // that the screen's own stream fetch fails.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        backend.stop();
        try {
            controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(controller.get().getString(R.string.content_load_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Started again on the same object so later tests in the class have a server.
            backend.start();
        }
    }

    // As a tap does: loads the video, then the screen that launchVOD starts
    private VideoActivity open(String videoId) throws Exception {
        // A plain activity to call launchVOD from and to catch the intent it starts.
        Activity launcher = Robolectric.setupActivity(Activity.class);
        VideoActivity.launchVOD(launcher, videoId);
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // The WebView is taken as the jw_player view's first child.
        webView = (WebView) ((ViewGroup) controller.get().findViewById(R.id.jw_player)).getChildAt(0);
        return controller.get();
    }

    // The page reports what it found in place of a key (none: an invalid edition), which lets the setup script run;
    // the first playlist item of the config that the script gives the page
    static JSONObject setupItem(WebView webView) throws Exception {
        ((InitializationBridge) shadowOf(webView).getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
        // Waits until the activity has evaluated the player setup script.
        waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("playerInstance.setup("));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Takes the text between the first '(' and ");vpaid" as the config JSON:
        // "playerInstance.setup({…});vpaid…" gives "{…}". If ");vpaid" is absent, indexOf gives -1
        // and substring throws.
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.indexOf(");vpaid"))).getJSONArray("playlist").getJSONObject(0);
    }

    /**
     * Hands the event to the named page interface with the enum's ordinal as its type code, then
     * idles the main looper so the UI updates it posts have run before the caller checks them.
     */
    static void pageEvent(WebView webView, String handler, Enum<?> type, String json) {
        ((EventHandler<?>) shadowOf(webView).getJavascriptInterface(handler)).onEvent(type.ordinal(), json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pageEvent(String handler, Enum<?> type, String json) {
        pageEvent(webView, handler, type, json);
    }

    private static int playIcon(VideoActivity video) {
        // The resource id the icon's drawable was created from, to compare with R.drawable values.
        return shadowOf(((ImageView) video.findViewById(R.id.iv_play_control)).getDrawable()).getCreatedFromResId();
    }

    private static String text(VideoActivity video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    /**
     * Up to 100 rounds (10 s simulated, about 2.5 s real), leaving as soon as the condition holds;
     * the final assertTrue fails the test if it never did.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
