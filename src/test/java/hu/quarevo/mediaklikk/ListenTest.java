/*
 * Robolectric tests for audio playback against a local BackendServer that serves podcast and radio
 * streams: podcast controls on the shared AudioPlayer, the mobile-data warning, handoff to a
 * foreground service and back, live radio through AudioPlayerHost, and casting to a CastReceiver
 * route. Screens are built through screen(), and closeScreens destroys them, stops the player
 * because it outlives them, and resets androidx's global router. Every wait goes through until(),
 * which advances the main looper and sleeps in real time so player and backend threads progress,
 * and fails the test if its condition never holds.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.cast.CastReceiver;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.fragment.SettingsFragment;
import hu.quarevo.mediaklikk.media.AudioPlayer;
import hu.quarevo.mediaklikk.media.AudioPlayerHost;
import hu.quarevo.mediaklikk.media.PlayerHost;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.utils.StopCast;

@RunWith(RobolectricTestRunner.class)
public class ListenTest {

    private static BackendServer backend;
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The instance returned by getInstance; tests assert on it directly to see what the screens
     * play, so state carries between tests unless closeScreens stops it.
     */
    private final AudioPlayer player = AudioPlayer.getInstance(application);
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Launcher for podcast screens; podcast() creates it on first use if the test has not set it.
     */
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void grantPermissionsAndForgetTheRouterOfEarlierApplications() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        // Clears androidx MediaRouter's static global so the router is rebuilt for this test's
        // application.
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        if (player.isPlaying()) {
            player.stopPlayback();
        }
        MediaRouter.resetGlobalRouter();
    }

    /**
     * Up to 150 rounds, each advancing main-looper time by 100 ms and sleeping 25 ms of real time:
     * at most 15 s simulated and about 3.75 s real. The final assert turns a timeout into a
     * failure.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    private ActivityController<PodcastActivity> podcast(String id) throws InterruptedException {
        // Assigns main inside the conditional so the first call creates and keeps the main screen.
        PodcastActivity.launch(main == null ? main = screen(MainActivity.class, null).get() : main, id);
        // Waits until the launch has produced an intent rather than reading it at once.
        until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return screen(PodcastActivity.class, shadowOf(application).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPodcastPlaysTheServedAudioSeeksFifteenSecondsMutesAndPauses() throws Exception {
        PodcastActivity activity = podcast("p-kossuth-1").get();
        SeekBar seekBar = activity.findViewById(R.id.video_position);
        activity.findViewById(R.id.video_play).performClick();
        until(() -> player.isPlaying() && seekBar.getProgress() >= 1);
        assertEquals(backend.baseUrl() + "/streams/podcast/p-kossuth-1/audio.mp3", player.getURL());
        // The served audio lasts 60 s: the end label reads "0:01:00" and the seek bar's max is 60,
        // so one unit of progress is one second.
        assertEquals("0:01:00", text(activity, R.id.video_end));
        assertEquals(60, seekBar.getMax());
        int progress = seekBar.getProgress();
        // The start label shows the same second as the bar, e.g. progress 7 gives "0:00:07".
        until(() -> seekBar.getProgress() > progress && text(activity, R.id.video_start).equals(String.format("0:00:%02d", seekBar.getProgress())));

        activity.findViewById(R.id.iv_fast_forward).performClick();
        int before = seekBar.getProgress();
        // Fast forward adds 15 s to the position: progress 3 gives 18000 ms; progress is read
        // right after the click, before the bar updates.
        assertEquals(before * 1000L + 15000, player.getPosition());
        until(() -> seekBar.getProgress() >= before + 15);
        int later = seekBar.getProgress();
        activity.findViewById(R.id.iv_rewind).performClick();
        // Rewind takes 15 s off the position the bar showed, e.g. 20 gives 5000 ms.
        assertEquals(later * 1000L - 15000, player.getPosition());
        activity.findViewById(R.id.iv_volume).performClick();
        assertTrue(player.isMuted());
        activity.findViewById(R.id.iv_volume).performClick();
        assertFalse(player.isMuted());

        activity.findViewById(R.id.iv_play_control).performClick();
        until(() -> !player.isPlaying());
        long paused = player.getPosition();
        // 300 ms of real time with no change shows the player is truly paused, not just flagged.
        Thread.sleep(300);
        assertEquals(paused, player.getPosition());
        activity.findViewById(R.id.iv_play_control).performClick();
        until(player::isPlaying);
        assertTrue(player.getPosition() >= paused);
    }

    @Test
    public void withTheMobileDataSettingOnPlayWaitsForTheWifiWarning() throws Exception {
        main = screen(MainActivity.class, null).get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new SettingsFragment()).commitNow();
        // Switches the mobile-data warning on through the settings fragment hosted in main.
        main.findViewById(R.id.settings_traffic).performClick();

        PodcastActivity activity = podcast("p-petofi-1").get();
        activity.findViewById(R.id.video_play).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Jelenleg Wifi hálózat nem elérhető, biztos a lejátszás?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // While the warning is shown nothing plays; the positive button starts playback.
        assertFalse(player.isPlaying());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(player::isPlaying);
    }

    @Test
    public void playbackGoesOnInTheServiceAndItsNotificationBringsThePodcastBack() throws Exception {
        ActivityController<PodcastActivity> controller = podcast("p-kossuth-1");
        controller.get().findViewById(R.id.video_play).performClick();
        until(player::isPlaying);
        // Pausing and stopping the screen during playback starts PlaybackForegroundService, and
        // playback continues.
        controller.pause().stop();
        Intent start = shadowOf(application).getNextStartedService();
        assertEquals(PlaybackForegroundService.class.getName(), start.getComponent().getClassName());
        assertTrue(player.isPlaying());

        // The service is built from the captured intent; startCommand gets flags 0 and start id 1.
        PlaybackForegroundService service = Robolectric.buildService(PlaybackForegroundService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Lejátszás: Krónika", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(application).getNextStartedActivity();
        assertEquals(PodcastActivity.class.getName(), back.getComponent().getClassName());
        // The notification's intent reorders the existing podcast screen to the front instead of
        // creating another.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        controller.start().resume();
        // Bringing the screen back stops the service.
        assertEquals(PlaybackForegroundService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void liveRadioPlaysTheChannelsStreamThroughTheAudioHost() throws Exception {
        main = screen(MainActivity.class, null).get();
        // Observing the menu makes it load; the empty observer exists only for that.
        MenuRepository.INSTANCE.get("MEDIAKLIKK/VODS").observe(main, menu -> { });
        until(() -> MenuRepository.getMenuItem("MEDIAKLIKK/VODS#KOSSUTH") != null);
        MenuItem kossuth = MenuRepository.getMenuItem("MEDIAKLIKK/VODS#KOSSUTH");
        // No-op listener: the test checks state only through playbackStateLiveData.
        AudioPlayerHost host = new AudioPlayerHost(new PlayerHost.InterfaceListener() {
            public void toggleRelatedOverlay(boolean show) { }
            public void updatePlayerControls(boolean autoHide) { }
            public void updateBufferingIcon(boolean show) { }
            public void updateAspectRatio(int width, int height) { }
        }, main, playback -> { });
        // as LiveFragment sets up a radio channel
        host.setup(kossuth);
        until(() -> player.isPlaying() && player.getPosition() > 0);
        assertEquals(backend.baseUrl() + "/streams/radio/kossuth/stream.mp3", player.getURL());
        assertEquals(PlayerHost.PlaybackState.PLAYBACK, host.playbackStateLiveData.getValue());
        host.pause();
        until(() -> host.playbackStateLiveData.getValue() == PlayerHost.PlaybackState.PAUSED);
    }

    @Test
    public void castStartPauseAndSeekReachTheDeviceAndStopCastStopsIt() throws Exception {
        // Robolectric resets the platform's media router for each test; androidx's router keeps the old one
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        // Rebuilt router with the receiver's provider added, so its route is listed.
        MediaRouter router = MediaRouter.getInstance(application);
        CastReceiver receiver = new CastReceiver(application);
        router.addProvider(receiver);
        try {
            PodcastActivity activity = podcast("p-kossuth-2").get();
            for (MediaRouter.RouteInfo route : router.getRoutes()) {
                if (route.getName().equals(CastReceiver.NAME)) {
                    route.select();
                }
            }
            until(() -> MEDIAKLIKK_APP.getInstance().getSelectedDevice() != null);
            assertEquals(CastReceiver.NAME, MEDIAKLIKK_APP.getInstance().getSelectedDevice().getFriendlyName());

            activity.findViewById(R.id.video_play).performClick();
            until(() -> receiver.getState() == MediaItemStatus.PLAYBACK_STATE_PLAYING);
            assertEquals(backend.baseUrl() + "/streams/podcast/p-kossuth-2/audio.mp3", receiver.getUri().toString());
            // While casting, the local player stays idle.
            assertFalse(player.isPlaying());
            until(() -> activity.findViewById(R.id.video_play).isSelected());

            activity.findViewById(R.id.video_play).performClick();
            until(() -> receiver.getState() == MediaItemStatus.PLAYBACK_STATE_PAUSED);
            activity.findViewById(R.id.iv_fast_forward).performClick();
            // From the start while paused, one fast forward puts the device at 15000 ms.
            until(() -> receiver.getPosition() == 15000);
            activity.findViewById(R.id.video_play).performClick();
            until(() -> receiver.getState() == MediaItemStatus.PLAYBACK_STATE_PLAYING);
            SeekBar seekBar = activity.findViewById(R.id.video_position);
            // Waits until about two seconds have played past the 15 s seek before pausing again.
            until(() -> seekBar.getProgress() >= 17);
            activity.findViewById(R.id.video_play).performClick();
            until(() -> receiver.getState() == MediaItemStatus.PLAYBACK_STATE_PAUSED);
            // Position taken from the bar in whole seconds, so progress 18 expects the device at
            // 33000 ms after fast forward.
            long from = seekBar.getProgress() * 1000L;
            activity.findViewById(R.id.iv_fast_forward).performClick();
            until(() -> receiver.getPosition() == from + 15000);

            // Starting StopCast cancels playback on the device.
            Robolectric.buildActivity(StopCast.class).setup();
            until(() -> receiver.getState() == MediaItemStatus.PLAYBACK_STATE_CANCELED);
        } finally {
            // Selecting the default route and removing the provider keeps later tests off the cast
            // route.
            router.getDefaultRoute().select();
            router.removeProvider(receiver);
        }
    }
}
