/*
 * Shows one podcast episode with a seekable audio player that plays either locally through the
 * shared AudioPlayer or on a selected Cast device. The static launch methods fetch the podcast,
 * put it into PodcastStore and pass only its id in the intent, so onCreate reads it back from the
 * store. Every control action checks the app-wide selected device to choose between the local
 * player and the cast calls. Local player events drive the seek bar and time labels, while the
 * showProgress runnable polls the cast position once a second. A foreground service keeps playback
 * going while the activity is stopped, and route callbacks are registered only between onResume
 * and onPause.
 */
package hu.quarevo.mediaklikk;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.api_23.model.ContentType;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.api_23.requests.FindContentTask;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.media.AudioPlayer;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.utils.MeasurementHelper;
import hu.quarevo.utilities.CoroutineBridge;

import java.text.SimpleDateFormat;

/**
 * Listens to toolbar search queries so that submitting a search stops local playback first.
 */
public class PodcastActivity extends MKActivity implements SearchView.OnQueryTextListener {
    private Podcast podcast;
    private MenuItem menuItem;
    private MediaRouter.Callback mediaRouterCallback = new MyMediaRouterCallback();
    /**
     * Created while the activity is constructed, so it runs on the main thread. Every delayed UI
     * task goes through it, which lets removeCallbacks cancel the overlay hiding and the progress
     * polling.
     */
    private Handler handler = new Handler();
    private TextView videoStart;
    private TextView videoEnd;
    private SeekBar videoPosition;
    private ImageView ivPlayControl;
    private View videoProgress;
    /**
     * Set from the cast start result. Once true, togglePlay only resumes the cast instead of
     * loading the stream again. It is cleared when the route is unselected.
     */
    private boolean streamLoaded = false;

    private FrameLayout videoLayout;
    private ImageView videoThumbnail;
    private View videoControl;
    private View videoPlay;
    private MediaRouteButton videoCast;

    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter mMediaRouter;
    private MediaRouter.Callback mMediaRouterCallback;
    private CastDevice mSelectedDevice;

    private MenuItemMetaData.ChannelMetaData channel;
    private String dateShow;
    private String dateStart;
    private String dateEnd;
    ProgramItem programItem;
    private AudioPlayer player;
    private boolean wasPlaying = false;

    /**
     * Loads the podcast asynchronously, wraps the API model in the app's Podcast and stores it
     * before starting the activity, because onCreate looks it up in PodcastStore by the id extra.
     * If the lookup fails, no screen opens and a short message says so.
     */
    public static void launch(Context context, String podcastId) {
        CoroutineBridge.suspend(
                continuation -> FindContentTask.invoke(podcastId, ContentType.PODCAST, continuation),
                it -> {
                    Podcast podcast = new Podcast((hu.quarevo.mediaklikk.api_23.model.Podcast) it);
                    PodcastStore.getInstance().storeItem(podcast);
                    Intent intent = new Intent(context, PodcastActivity.class);
                    intent.putExtra("podcastId", podcastId);
                    context.startActivity(intent);
                }, it -> {
                    Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show();
                    return null;
                });
    }

    /**
     * Same flow as the other launch, but also passes the menu item's identifier when one is given.
     * onCreate resolves that id through MenuRepository to get channel metadata and a name for
     * analytics hits.
     */
    public static void launch(Context context, MenuItem menuItem, String podcastId) {
        CoroutineBridge.suspend(
                continuation -> FindContentTask.invoke(podcastId, ContentType.PODCAST, continuation),
                it -> {
                    Podcast podcast = new Podcast((hu.quarevo.mediaklikk.api_23.model.Podcast) it);
                    PodcastStore.getInstance().storeItem(podcast);
                    Intent intent = new Intent(context, PodcastActivity.class);
                    intent.putExtra("podcastId", podcastId);
                    if (menuItem != null) {
                        intent.putExtra("menuItemId", menuItem.getIdentifier());
                    }
                    context.startActivity(intent);
                }, it -> {
                    Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show();
                    return null;
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_podcast);

        // The player is a shared instance, so playerEvents is registered with this activity as its
        // owner.
        player = AudioPlayer.getInstance(this);

        player.observers.addObserver(this, playerEvents);

        mMediaRouter = MediaRouter.getInstance(getApplicationContext());
        // Limits route discovery to Cast receivers for the app id taken from resources. The
        // selector and callback are only used once onResume registers them.
        mMediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(getResources().getString(R.string.app_id)))
                .build();
        mMediaRouterCallback = new MyMediaRouterCallback2();

        Bundle bundle = getIntent().getExtras();
        // When a menu item id is present, its metadata is treated as channel metadata and kept for
        // the fallback thumbnail.
        if (bundle.containsKey("menuItemId")) {
            String menuItemId = bundle.getString("menuItemId");
            menuItem = MenuRepository.getMenuItem(menuItemId);
            channel = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        }
        String podcastId = bundle.getString("podcastId");
        // This is null if the store has no item for the id. The UI setup below guards on that.
        podcast = PodcastStore.getInstance().getItem(podcastId);

        if (bundle.containsKey("date")) {
            dateShow = bundle.getString("date");
        }
        if (bundle.containsKey("program")) {
            programItem = (ProgramItem) bundle.get("program");
        }

        // Compact time-of-day format, so 14:30:05 becomes "143005".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
        // A program item passed in the extras takes precedence: the date extra loses its dashes
        // and start and end come from the program. Otherwise the podcast's own start and end are
        // used, with the date as yyyyMMdd. With neither, the three fields stay null.
        if (programItem != null) {
            dateShow = dateShow.replace("-", "");
            dateStart = simpleDateFormat.format(programItem.getStartDate());
            dateEnd = simpleDateFormat.format(programItem.getEndDate());
        } else if (podcast != null && podcast.getStart() != null && podcast.getEnd() != null) {
            dateShow = new SimpleDateFormat("yyyyMMdd").format(podcast.getStart());
            dateStart = simpleDateFormat.format(podcast.getStart());
            dateEnd = simpleDateFormat.format(podcast.getEnd());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Clears the title so only the header logo shows in the toolbar.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.header_logo));


        videoLayout = findViewById(R.id.video_layout);
        videoControl = findViewById(R.id.video_control);
        videoPlay = findViewById(R.id.video_play);
        videoStart = findViewById(R.id.video_start);
        videoEnd = findViewById(R.id.video_end);
        videoPosition = findViewById(R.id.video_position);
        if (videoPosition != null) {
            // Tints the seek bar's progress drawable with a fixed color using MULTIPLY blending.
            videoPosition.getProgressDrawable().setColorFilter(0xFF79288C, PorterDuff.Mode.MULTIPLY);
        }
        videoProgress = findViewById(R.id.video_progress);
        videoThumbnail = findViewById(R.id.video_thumbnail);
        TextView videoDescription = findViewById(R.id.video_description);

        if (podcast != null) {
            TextView videoTitle = findViewById(R.id.video_title);
            if (videoTitle != null) {
                videoTitle.setText(podcast.getTitle());
            }
            TextView videoDuration = findViewById(R.id.video_duration);
            if (videoDuration != null) {
                videoDuration.setText(podcast.getDurationText());
            }
            videoDescription.setText(podcast.getDescription());
            // These are placeholders until the player's first duration and position updates
            // overwrite them.
            videoStart.setText("0:00:00");
            videoEnd.setText(podcast.getDurationText());

            // The podcast's own non-empty thumbnail comes first. If it has none, the channel
            // header image is loaded with Glide. Otherwise the layout's default image stays.
            if (podcast.getThumbnail() != null && podcast.getThumbnail().length() > 0) {
                ImageLoader.getInstance().displayImage(podcast.getThumbnail(), videoThumbnail);
            } else if (channel != null) {
                Glide.with(videoThumbnail).load(channel.headerAssetUri()).fitCenter().into(videoThumbnail);
            }
        }

        videoPlay.setOnClickListener(view -> {
            togglePlay();
        });

        videoPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends, so one gesture produces one seek. Progress is in
            // seconds because the max is set to the duration in seconds, so 90 becomes 90000 ms.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                MeasurementHelper.eventSeek(podcast, progress);
                if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() == null) {
                    player.seek(progress * 1000);
                } else {
                    MEDIAKLIKK_APP.getInstance().seekCast(seekBar.getProgress() * 1000);
                }
            }
        });

        videoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                videoPlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideVideoControl);
                handler.postDelayed(hideVideoControl, 5000);
                return true;
            }
        });

        // With no cast device, the local stream is prepared right away. With one, the buffering
        // indicator is hidden and the play button shown, so casting waits for the user's tap.
        if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() == null) {
            startStream();
        } else {
            videoProgress.setVisibility(View.GONE);
            videoPlay.setVisibility(View.VISIBLE);
        }


        final View expandDescription = findViewById(R.id.video_expand);

        expandDescription.setOnClickListener(view -> {
            expandDescription.setSelected(!expandDescription.isSelected());
            // 1000 lines means effectively no limit when expanded; collapsed shows five.
            videoDescription.setMaxLines(expandDescription.isSelected() ? 1000 : 5);
        });

        // Posted so it runs after layout, when the text view's line count reflects the rendered
        // description. The expand toggle only appears for five or more lines.
        handler.post(() -> expandDescription.setVisibility(videoDescription.getLineCount() >= 5 ? View.VISIBLE : View.GONE));


        ivPlayControl = findViewById(R.id.iv_play_control);
        ivPlayControl.setOnClickListener(view -> togglePlay());

        // Seeks 15 seconds back from the seek bar position, using long arithmetic. Progress 40
        // gives 25000 ms; progress 10 passes -5000 unchanged to the player or cast.
        findViewById(R.id.iv_rewind).setOnClickListener(view -> {
            int progress = videoPosition.getProgress();
            MeasurementHelper.eventSeek(podcast, progress);
            if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() == null) {
                player.seek(progress * 1000L - 15000);
            } else {
                MEDIAKLIKK_APP.getInstance().seekCast(videoPosition.getProgress() * 1000L - 15000);
            }
        });

        // Seeks 15 seconds forward the same way, so progress 40 gives 55000 ms.
        findViewById(R.id.iv_fast_forward).setOnClickListener(view -> {
            int progress = videoPosition.getProgress();
            MeasurementHelper.eventSeek(podcast, progress);
            if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() == null) {
                player.seek(progress * 1000L + 15000);
            } else {
                MEDIAKLIKK_APP.getInstance().seekCast(videoPosition.getProgress() * 1000L + 15000);
            }
        });

        final ImageView imageViewVolume = findViewById(R.id.iv_volume);
        imageViewVolume.setOnClickListener(view -> {
            // The icon's selected state doubles as the mute flag handed to the player.
            imageViewVolume.setSelected(!imageViewVolume.isSelected());
            player.mute(imageViewVolume.isSelected());
        });

        
        MeasurementHelper.loadProgram(podcast);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        ((MediaRouteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_mediaroute))).setRouteSelector(mMediaRouteSelector);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(new ComponentName(this, SearchResultActivity.class)));
        searchView.setOnQueryTextListener(this);
        searchView.setBackgroundResource(R.drawable.background_search);

        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
        searchEditText.setHintTextColor(Color.GRAY);

        return true;
    }

    /**
     * Stops local playback before a search. Returning false leaves the SearchView's default submit
     * handling in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (player.isPlaying()) {
            player.stopPlayback();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * The play button's selected state holds the wanted play state, and the bottom control mirrors
     * it. Pending hide and progress tasks are removed so that repeated toggles never stack them.
     */
    private void togglePlay() {
        videoPlay.setSelected(!videoPlay.isSelected());
        ivPlayControl.setSelected(videoPlay.isSelected());
        handler.removeCallbacks(hideVideoControl);
        handler.removeCallbacks(showProgress);
        if (videoPlay.isSelected()) {
            if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() != null) {
                // On a cast device, an already loaded stream is just resumed. Otherwise it is
                // loaded through resumeOrStartStream.
                if (streamLoaded) {
                    MEDIAKLIKK_APP.getInstance().playCast();
                } else {
                    resumeOrStartStream();
                }
            } else {
                // The "traffic" flag is read from the main screen's preferences (Settings) and defaults
                // to false. When it is on and Wi-Fi is neither connected nor connecting, a
                // confirmation dialog warns that Wi-Fi is unavailable before playing.
                SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(), MODE_PRIVATE);
                boolean traffic = prefs.getBoolean("traffic", false);

                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State state = wifi != null ? wifi.getState() : NetworkInfo.State.DISCONNECTED;

                if (traffic && (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Figyelmeztetés!");
                    builder.setMessage("Jelenleg Wifi hálózat nem elérhető, biztos a lejátszás?");

                    builder.setPositiveButton("Igen", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // startVideo is posted so it runs after the dialog has been dismissed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    startVideo();
                                }
                            });
                        }
                    });

                    builder.setNegativeButton("Nem", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            videoPlay.setSelected(false);
                            ivPlayControl.setSelected(false);
                            handler.removeCallbacks(showProgress);
                        }
                    });
                    builder.show();
                } else {
                    startVideo();
                }
            }
            // Polling starts in both branches. It only writes labels while casting, but it
            // reschedules itself every second until removed.
            handler.post(showProgress);
        } else {
            if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() != null) {
                MEDIAKLIKK_APP.getInstance().pauseCast();
            } else {
                // Reports the pause position in whole seconds before pausing, e.g. 125400 ms
                // becomes 125.
                MeasurementHelper.eventPause(podcast, (int) (player.getPosition() / 1000));
                player.pausePlayback();
                wasPlaying = true;
            }
        }
    }

    /**
     * Logs a hit named after the menu item and podcast when opened from a menu, and schedules the
     * overlay to hide after five seconds. It then resumes or starts the shared player depending on
     * wasPlaying.
     */
    private void startVideo() {
        if (menuItem != null) {
            MeasurementHelper.hit(this, "podcast stream: " + menuItem.getName() + " / " + podcast.getTitle());
        }
        handler.postDelayed(hideVideoControl, 5000);
        if (wasPlaying) {
            MeasurementHelper.eventStart(podcast, (int) (player.getPosition() / 1000));
            player.resumePlayback();
        } else {
            player.startPlayback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While audio is still playing with the screen hidden, a foreground service is started
        // with the title so playback can continue. onStart stops it again when the screen returns.
        if (player.isPlaying()) {
            Intent startService = new Intent(this, PlaybackForegroundService.class);
            startService.putExtra("mediaTitle", podcast.getTitle());
            startService(startService);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopService(new Intent(this, PlaybackForegroundService.class));
    }

    @Override
    protected void onDestroy() {
        // The player is shared and outlives this activity, so local playback is stopped here along
        // with the service.
        stopService(new Intent(this, PlaybackForegroundService.class));
        handler.removeCallbacks(showProgress);
        handler.removeCallbacks(hideVideoControl);
        if (player.isPlaying()) {
            player.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * Formats seconds as h:mm:ss. The middle term is the total minutes minus the whole hours in
     * minutes. 3725 gives 1, 62 minus 60, and 5, so "1:02:05"; hours are not wrapped.
     */
    private String timeLabel(int timeInSeconds) {
        return String.format("%d:%02d:%02d", timeInSeconds / 3600, (timeInSeconds / 60) - (timeInSeconds / 3600 * 60), timeInSeconds % 60);
    }

    /**
     * Only reads the position while casting, converting milliseconds to seconds for the seek bar
     * and the label.
     * Local progress arrives through onPositionUpdate instead.
     */
    private Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() != null) {
                long playbackPosition = MEDIAKLIKK_APP.getInstance().getPlaybackPosition();
                playbackPosition /= 1000;
                videoPosition.setProgress((int) playbackPosition);
                videoStart.setText(Video.getDurationText((int) playbackPosition));
            }
            handler.postDelayed(showProgress, 1000);
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Player callbacks report times in milliseconds, while the seek bar works in whole seconds.
     */
    private AudioPlayer.AudioPlayerEvents playerEvents = new AudioPlayer.AudioPlayerEvents() {
        @Override
        public void onPlaybackEnded() {
            // On end, the bar and label return to zero, the play button is deselected, cast
            // polling stops and the next play starts the stream afresh.
            videoPosition.setProgress(0);
            videoStart.setText("0:00:00");
            videoPlay.setSelected(false);
            handler.removeCallbacks(showProgress);
            wasPlaying = false;
        }

        @Override
        public void onPositionUpdate(long position) {
            videoPosition.setProgress((int) (position / 1000));
            videoStart.setText(timeLabel((int) (position / 1000)));
        }

        @Override
        public void onDurationUpdate(long duration) {
            // A negative duration is ignored and leaves the bar as it was. 5400000 ms sets the max
            // to 5400 and the label to "1:30:00", and enables seeking.
            if (duration >= 0) {
                videoEnd.setText(timeLabel((int) (duration / 1000)));
                videoPosition.setEnabled(true);
                videoPosition.setMax((int) (duration / 1000));
            }
        }

        @Override
        public void onPlaybackStateUpdate(boolean playing, boolean buffering) {
            // Shows the spinner only while buffering and keeps the play button in step with the
            // player.
            videoProgress.setVisibility(buffering ? View.VISIBLE : View.GONE);
            videoPlay.setSelected(playing);
        }
    };

    private Runnable hideVideoControl = new Runnable() {
        @Override
        public void run() {
            // Hides only the play overlay; the touch listener shows it again.
            videoPlay.setVisibility(View.GONE);
        }
    };

    private void resumeOrStartStream() {
        // Locally, a positive position means a stream is already loaded, so it is resumed.
        // Otherwise, and always on a cast device, the stream is set up from the start.
        if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() == null && player.getPosition() > 0) {
            player.resumePlayback();
        } else {
            startStream();
        }
    }

    private void startStream() {
        // Without a podcast or an audio stream URL, the whole player area is hidden.
        if (podcast != null && podcast.getAudioStream() != null) {
            videoPlay.setVisibility(View.VISIBLE);
            startStream(podcast.getAudioStream());
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    private void startStream(String stream) {
        // When casting, the URL and title go to the app-level cast. The result hides the spinner,
        // logs a hit and copies the loaded flag into the play button and streamLoaded. It also
        // starts polling after one second.
        if (MEDIAKLIKK_APP.getInstance().getSelectedDevice() != null) {
            MEDIAKLIKK_APP.getInstance().startCast(this, stream, podcast.getTitle(), null, null,
                    new MEDIAKLIKK_APP.StartCastResult() {
                        @Override
                        public void onCastStarted(final boolean loaded) {
                            videoProgress.setVisibility(View.GONE);
                            if (menuItem != null) {
                                MeasurementHelper.hit(PodcastActivity.this, "Cast stream: " + menuItem.getName() + " / " + podcast.getTitle());
                            }
                            videoPlay.setSelected(loaded);
                            streamLoaded = loaded;
                            handler.postDelayed(showProgress, 1000);
                        }

                    });
        } else {
            // Locally, only the stream is set; playback begins when the user presses play.
            player.setStream(stream, podcast.getTitle());
        }
    }

    /**
     * Refreshes the cast button icon from app-level route state, and does nothing when videoCast
     * is null.
     */
    private Runnable updateCastIcon = new Runnable() {
        @Override
        public void run() {
            if (videoCast != null) {
                videoCast.setRemoteIndicatorDrawable(MEDIAKLIKK_APP.getInstance().currentMediaRouterDrawable(getResources()));
            }
        }
    };

    /**
     * This is the callback onResume registers. Selecting a route records the device locally and
     * app-wide; unselecting clears both, stops the cast and reloads the stream locally.
     */
    private class MyMediaRouterCallback2 extends MediaRouter.Callback {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(mSelectedDevice);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            mSelectedDevice = null;
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(null);
            MEDIAKLIKK_APP.getInstance().stopCast();
            videoPlay.setSelected(false);
            handler.removeCallbacks(showProgress);
            streamLoaded = false;
            startStream();
        }
    }

    /**
     * Keeps the cast icon current as routes come and go. It also switches playback between local
     * and cast when a route is selected or unselected.
     */
    private class MyMediaRouterCallback extends MediaRouter.Callback {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            handler.post(updateCastIcon);
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            handler.post(updateCastIcon);
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            // Local playback stops, controls reset and the stream reloads, which now goes to the
            // cast device because it is selected.
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(CastDevice.getFromBundle(info.getExtras()));
            if (player.isPlaying()) {
                player.stopPlayback();
            }
            handler.post(updateCastIcon);
            videoPlay.setSelected(false);
            videoPlay.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideVideoControl);
            handler.removeCallbacks(showProgress);
            if (podcast != null) {
                startStream();
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            // The device is cleared before startStream so the stream reloads into the local
            // player. streamLoaded is reset so a later cast loads afresh.
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(null);
            MEDIAKLIKK_APP.getInstance().stopCast();
            handler.post(updateCastIcon);
            videoPlay.setSelected(false);
            videoPlay.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideVideoControl);
            handler.removeCallbacks(showProgress);
            streamLoaded = false;
            startStream();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Discovery is requested only while the activity is in the foreground.
        mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    @Override
    public void onPause() {
        // Removing the callback stops the discovery that onResume requested.
        mMediaRouter.removeCallback(mMediaRouterCallback);
        super.onPause();
    }

}
