/*
 * Shows a single video with a JW Player view, its controls, and its title, description, tags and
 * share button. Static helpers start the screen: the on-demand variants load the video into
 * VideoStore first, and loadMediaInfo then reads it back and asks the descriptor provider for a
 * MediaDescriptor. The descriptor is posted into a LiveData that both this activity and the
 * controls segment observe. onChanged compares each descriptor with the previous one to decide
 * whether to set up the player again or show the geo-block image. Fullscreen mode, toggled from
 * the controls or left with Back, changes the player height, system UI flags and orientation, and
 * a timer that runs between onStart and onStop re-requests free orientation every second while
 * fullscreen.
 */
package hu.quarevo.mediaklikk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

import hu.quarevo.mediaklikk.api_23.model.Tag;
import hu.quarevo.mediaklikk.data.LocationApi;
import hu.quarevo.mediaklikk.media.JWDescriptorInterpreter;
import hu.quarevo.mediaklikk.media.JWPlayerHost;
import hu.quarevo.mediaklikk.media.M4SMediaInfo;
import hu.quarevo.mediaklikk.media.MediaDescriptor;
import hu.quarevo.mediaklikk.media.MediaDescriptorProvider;
import hu.quarevo.mediaklikk.media.PlayerControlsSegment;
import hu.quarevo.mediaklikk.media.PlayerHost;
import hu.quarevo.mediaklikk.model.Constants;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.mediaklikk.utils.MeasurementHelper;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import me.belnovo.m4.utils.TextUtilsKt;

public class VideoActivity extends MKActivity implements
        PlayerHost.InterfaceListener,
        Observer<MediaDescriptor>,
        PlayerControlsSegment.Listener,
        SearchView.OnQueryTextListener {

    /**
     * Intent extra key for the boolean that launchLive sets.
     */
    public static final String IK_ENABLE_APPENDED_CONTENT = "enableAppendedContent";

    private Handler handler = new Handler();
    private Timer timer;

    /**
     * Started for a result under Constants.REQUEST_VIDEO so the caller can recognise the return;
     * this intent carries no videoId extra, and loadMediaInfo acts only when one is present.
     */
    public static void launchLive(Activity context, boolean enableAppendedContent) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(IK_ENABLE_APPENDED_CONTENT, enableAppendedContent);
        context.startActivityForResult(intent, Constants.REQUEST_VIDEO);
    }

    /**
     * The activity is opened only after loadItem succeeds, because loadMediaInfo reads the video
     * synchronously from VideoStore.getItem; on failure only a toast appears and nothing is
     * launched.
     */
    public static void launchVOD(Context context, String videoId) {
        VideoStore.getInstance().loadItem(videoId, video -> {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("videoId", videoId);
            context.startActivity(intent);
        }, error -> Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show());
    }

    /**
     * Same flow as the single-id variant, with the channel id also added as an extra.
     */
    public static void launchVOD(Context context, String channelId, String videoId) {
        VideoStore.getInstance().loadItem(videoId, video -> {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("channelId", channelId);
            intent.putExtra("videoId", videoId);
            context.startActivity(intent);
        }, error -> Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show());
    }

    /**
     * Descriptors arrive here through postValue, so they may be posted from any thread and are
     * still delivered to the observers on the main thread.
     */
    MutableLiveData<MediaDescriptor> mediaDescriptorLiveData = new MutableLiveData<>();

    private M4SMediaInfo mediaInfo;
    MediaDescriptor mediaDescriptor;
    JWDescriptorInterpreter jwDescriptorInterpreter;
    private JWPlayerView jwPlayer;
    private JWPlayerHost jwPlayerHost;
    /**
     * Starts as true and is replaced by the JWPlayerHost callback; its current value is passed to
     * the host on each player setup.
     */
    private boolean playbackSetting = true;

    private ScrollView scrollView;
    View videoLayout;
    ImageView ivGeoBlock;
    ProgressBar pbBuffering;
    ViewGroup playerControlsView;
    PlayerControlsSegment playerControlsSegment;
    TextView tvTags;

    private final VideoPlayerEvents.OnDisplayClickListener displayClickListener = new VideoPlayerEvents.OnDisplayClickListener() {
        @Override
        public void onDisplayClick(DisplayClickEvent event) {
            playerControlsSegment.toggleVisibility();
        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // The screen stays locked to portrait until toggleFullScreen releases it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.musorujsag_left);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.header_logo));
        getSupportActionBar().setHomeButtonEnabled(true);

        scrollView = findViewById(R.id.scrollview);
        jwPlayer = findViewById(R.id.jw_player);
        ivGeoBlock = findViewById(R.id.iv_geo_block);
        pbBuffering = findViewById(R.id.pbBuffering);
        playerControlsView = findViewById(R.id.player_controls);
        videoLayout = findViewById(R.id.video_layout);
        tvTags = findViewById(R.id.tv_tags);
        tvTags.setMovementMethod(LinkMovementMethod.getInstance());

        // The activity passes itself in several listener roles, so buffering, readiness and
        // aspect-ratio updates from the host come back through the interface methods below.
        jwPlayerHost = new JWPlayerHost(this, this::onPlaybackSettingChanged, this, this, jwPlayer);

        playerControlsSegment = new PlayerControlsSegment(this, this, playerControlsView, this, false);
        playerControlsSegment.attachPlayerHost(jwPlayerHost);
        playerControlsSegment.setAutoHide(true);

        jwPlayer.setOnClickListener(v -> playerControlsSegment.toggleVisibility());

        // Both observers receive every descriptor posted into the LiveData.
        mediaDescriptorLiveData.observe(this, this);
        mediaDescriptorLiveData.observe(this, playerControlsSegment);

        // Starts the player at a 16:9 height, for example a 1080-pixel-wide display gives 1080 * 9
        // / 16 = 607 after integer division.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        params.height = width * 9 / 16;
        videoLayout.setLayoutParams(params);

        loadMediaInfo();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView =
                (SearchView) item.getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(new ComponentName(this, SearchResultActivity.class)));
        searchView.setOnQueryTextListener(this);
        searchView.setBackgroundResource(R.drawable.background_search);
        EditText searchSrcTextView = (EditText) searchView.findViewById(R.id.search_src_text);
        searchSrcTextView.setTextColor(Color.BLACK);
        searchSrcTextView.setHintTextColor(Color.GRAY);

        return true;
    }

    /**
     * Does nothing unless a videoId extra is present and VideoStore already holds that video, so
     * the text views and player then stay empty.
     */
    private void loadMediaInfo() {
        if (getIntent().hasExtra("videoId")) {
            String videoId = getIntent().getStringExtra("videoId");
            Video video = VideoStore.getInstance().getItem(videoId);
            if (video == null) return;
            mediaInfo = new M4SMediaInfo(video);
            MeasurementHelper.hit(this, "Videó: " + video.getTitle());

            MediaDescriptorProvider provider = MEDIAKLIKK_APP.getInstance().mediaDescriptorProvider;
            // The provider's result goes into the LiveData, which triggers onChanged and the
            // player setup.
            provider.loadMediaDescriptor(mediaInfo, mediaDescriptorLiveData::postValue,
                    error -> Toast.makeText(this, R.string.content_load_error, Toast.LENGTH_SHORT).show());

            final TextView description = findViewById(R.id.video_description);

            if (video != null) {
                TextView title = findViewById(R.id.video_title);
                if (title != null) title.setText(video.getTitle());

                TextView duration = findViewById(R.id.video_duration);
                if (duration != null) duration.setText(video.getDurationText());


                description.setText(video.getDescription());
                MeasurementHelper.loadProgram(video);

                View expand = findViewById(R.id.video_expand);
                // Toggles the description between 5 lines and an effectively unlimited 1000 lines,
                // with the selected state recording which of the two applies.
                expand.setOnClickListener(v -> {
                    expand.setSelected(!expand.isSelected());
                    description.setMaxLines(expand.isSelected() ? 1000 : 5);
                });
                // Posting defers the check until the text has been laid out, when getLineCount
                // reflects the real wrapping; the expand control shows only for five or more
                // lines.
                description.post(() -> {
                    expand.setVisibility(
                            description.getLineCount() >= 5
                                    ? View.VISIBLE
                                    : View.GONE);
                });

                // The share button is hidden when the URL is null or empty.
                final boolean isVideoShareable = video.getUrl() != null && video.getUrl().length() > 0;
                findViewById(R.id.video_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.share(VideoActivity.this, video.getUrl());
                    }
                });
                findViewById(R.id.video_share).setVisibility(isVideoShareable ? View.VISIBLE : View.GONE);

                if (video.getTags() != null && video.getTags().size() > 0) {
                    tvTags.setVisibility(View.VISIBLE);
                    tvTags.setText(TextUtilsKt.createTagSequence(video.getTags(), -1, getColor(R.color.colorAccent), this::tagPressed));
                } else {
                    tvTags.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Returns Unit because the tag callback is a Kotlin function type that expects a value.
     */
    private Unit tagPressed(Tag tag) {
        SearchTagActivity.launch(this, tag);
        return Unit.INSTANCE;
    }

    private void onPlaybackSettingChanged(Boolean isOnWifi) {
        this.playbackSetting = isOnWifi;
    }

    @Override
    public void updateBufferingIcon(boolean buffering) {
        pbBuffering.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePlayerControls(boolean isReady) {
        playerControlsSegment.setEnabled(isReady);
    }

    @Override
    public void updateAspectRatio(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored; for example a 1280x720 video on a 1080-pixel-wide
        // display gives 1080 * 720 / 1280 = 607.
        if (videoWidth > 0 && videoHeight > 0) {
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            int width = getWindowManager().getDefaultDisplay().getWidth();
            params.height = width * videoHeight / videoWidth;
            videoLayout.setLayoutParams(params);
        }
    }

    /**
     * Intentionally empty: this screen has no related-content overlay.
     */
    @Override
    public void toggleRelatedOverlay(boolean showRelated) {

    }

    @Override
    public void onToggleFullscreen() {
        toggleFullScreen();
    }

    @Override
    public void showSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onChanged(MediaDescriptor mediaDescriptor) {
        // The change set is computed against the previous descriptor, which is null the first
        // time, and the new one is then stored for the next comparison.
        EnumSet<MediaDescriptor.AttributeChanges> changeSet = mediaDescriptor.getChangeSet(this.mediaDescriptor);
        this.mediaDescriptor = mediaDescriptor;
        jwDescriptorInterpreter = new JWDescriptorInterpreter(mediaDescriptor);
        // Position 0 makes any setup triggered by a descriptor change start from the beginning.
        updateJWPlayerSetup(changeSet, 0);
    }

    private void updateJWPlayerSetup(EnumSet<MediaDescriptor.AttributeChanges> changeSet, double position) {
        // Because && binds tighter than ||, this reads as MEDIA changed, or GEO_BLOCK changed
        // while outside the country; any other change leaves the player untouched.
        if (changeSet.contains(MediaDescriptor.AttributeChanges.MEDIA) ||
                changeSet.contains(MediaDescriptor.AttributeChanges.GEO_BLOCK) && !LocationApi.isInland()) {

            // A playable descriptor hides the geo-block image and sets up the player, while a
            // blocked one shows the image and resets the player.
            if (!jwDescriptorInterpreter.displayGeoBlock()) {

                ivGeoBlock.setVisibility(View.GONE);
                jwPlayerHost.setup(jwDescriptorInterpreter, playbackSetting, position);

            } else {
                ivGeoBlock.setVisibility(View.VISIBLE);
                jwPlayerHost.reset();
            }

        }

    }

    /**
     * Read by onConfigurationChanged, onBackPressed and the orientation timer, and changed only by
     * toggleFullScreen.
     */
    private boolean isFullScreen = false;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation swaps the display dimensions, so the height is recomputed: the full display
        // height in fullscreen, otherwise a 16:9 height from the new width.
        if (isFullScreen) {
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = getWindowManager().getDefaultDisplay().getHeight();
            videoLayout.setLayoutParams(params);
        } else {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = width * 9 / 16;
            videoLayout.setLayoutParams(params);
        }
    }

    /**
     * Entering fullscreen hides the action bar and system bars, gives the player the full display
     * height, hides the details and allows any orientation; leaving restores all of these and
     * locks portrait again.
     */
    @SuppressLint("SourceLockedOrientationActivity, SwitchIntDef")
    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            getSupportActionBar().hide();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = getWindowManager().getDefaultDisplay().getHeight();
            videoLayout.setLayoutParams(params);
            scrollView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            getSupportActionBar().show();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = width * 9 / 16;
            videoLayout.setLayoutParams(params);
            scrollView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen and closes the screen only when it is already out of it.
        if (isFullScreen) {
            toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new Timer is created on every start because onStop cancels the old one, and a
        // cancelled Timer cannot schedule again; it fires after 1000 ms and then every 1000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void run() {
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }, 1000L, 1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
        timer = null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting a search stops playback; returning false lets the SearchView run its default
        // action, which uses the searchable info bound to SearchResultActivity.
        jwPlayerHost.stop();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }

}
