/*
 * Plays one live channel and shows its current program, upcoming programs and recent tracks below
 * the player. onCreateView picks an AudioPlayerHost for radio channels or a JWPlayerHost
 * otherwise, and wires the host to a PlayerControlsSegment. loadMediaInfo pushes a MediaDescriptor
 * into mediaDescriptorLiveData, which is observed by this fragment (onChanged, then
 * updateJWPlayerSetup) and by the controls segment. Program guide and track data arrive separately
 * and are joined by a Checklist before the ChannelAdapter is refreshed. The isFullscreen flag is
 * shared by toggleFullScreen, onBackPressed, onConfigurationChanged and the repeating timer
 * started in onAttach and cancelled in onDetach.
 */
package hu.quarevo.mediaklikk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.view.JWPlayerView;

import hu.quarevo.mediaklikk.MainActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.SettingsActivity;
import hu.quarevo.mediaklikk.adapter.ChannelAdapter;
import hu.quarevo.mediaklikk.api_23.model.Channel;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.api_23.model.Track;
import hu.quarevo.mediaklikk.api_23.type.ChannelType;
import hu.quarevo.mediaklikk.data.ChannelRepository;
import hu.quarevo.mediaklikk.data.LocationApi;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.data.TrackRepository;
import hu.quarevo.mediaklikk.media.AudioPlayerHost;
import hu.quarevo.mediaklikk.media.JWDescriptorInterpreter;
import hu.quarevo.mediaklikk.media.JWPlayerHost;
import hu.quarevo.mediaklikk.media.M4SMediaInfo;
import hu.quarevo.mediaklikk.media.MediaDescriptor;
import hu.quarevo.mediaklikk.media.PlayerControlsSegment;
import hu.quarevo.mediaklikk.media.PlayerHost;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.store.epg.ProgramGuide;
import hu.quarevo.mediaklikk.store.epg.ProgramGuideEvents;
import hu.quarevo.mediaklikk.utils.Checklist;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.mediaklikk.views.BackKeyObserver;
import hu.quarevo.mediaklikk.views.FlatListView;
import hu.quarevo.utilities.CoroutineBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class LiveFragment extends Fragment implements PlayerHost.InterfaceListener,
    Observer<MediaDescriptor>,
    ProgramGuideEvents.Listener,
    BackKeyObserver, PlayerControlsSegment.Listener {
    private MenuItemMetaData.ChannelMetaData channel;
    private M4SMediaInfo mediaInfo;
    private MenuItem menuItem;
    private PlayerHost playerHost;
    /**
     * The previously received descriptor; onChanged diffs each new one against it before replacing
     * it.
     */
    MediaDescriptor mediaDescriptor;
    JWDescriptorInterpreter jwDescriptorInterpreter;
    /**
     * Carries the live media descriptor: set directly for radio channels and posted from the
     * asynchronous load for video channels.
     */
    MutableLiveData<MediaDescriptor> mediaDescriptorLiveData = new MutableLiveData<>();

    private TextView tvTitle;
    private TextView tvDuration;
    private TextView tvDescription;
    private ImageView ivExpand;
    private TextView currentLabel;
    ImageView ivHeader;

    private FlatListView flvChannelDetails;
    private ChannelAdapter adapter;
    /**
     * Today's full program guide, kept unfiltered; only the filtered subset reaches the adapter.
     */
    private ArrayList<ProgramItem> programItems;
    private Handler handler = new Handler();
    private NestedScrollView scrollView;
    private JWPlayerView jwPlayer;
    ImageView ivGeoBlock;
    ProgressBar pbBuffering;
    ViewGroup playerControlsView;
    RelativeLayout navlayout;

    /**
     * Last playback preference reported by a player host through onPlaybackSettingChanged. It is
     * passed to the next JWPlayerHost setup and stays true until a host reports otherwise.
     */
    private boolean playbackSetting = true;
    private final SimpleDateFormat formatter;

    PlayerControlsSegment playerControlsSegment;

    /**
     * Toggled only by toggleFullScreen; read by back handling, configuration changes and the timer
     * task.
     */
    private boolean isFullscreen = false;
    private Timer timer;

    View rootView;
    private ViewGroup videoLayout;

    public LiveFragment() {
        // HH:mm in the default locale, used for the start-end range of the current program.
        formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timer = new Timer();
    }

    /**
     * Only the menu item's identifier goes into the arguments; onCreateView resolves the item
     * again through MenuRepository.
     */
    public static LiveFragment liveFragment(@NonNull MenuItem menuItem) {
        LiveFragment fragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuItemId", menuItem.getIdentifier());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Keeps the screen on while the fragment is attached; onDetach clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fires every second after a one-second delay. While fullscreen it re-requests
        // SCREEN_ORIENTATION_USER; outside fullscreen each tick does nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isFullscreen) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }, 1000, 1000);
    }

    @Override
    public void onDetach() {
        // Undoes what onAttach set up before handing off to the superclass.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        timer.cancel();

        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_detail_live_channel, container, false);

        // Starts in non-fullscreen mode, where the orientation is locked to portrait and the
        // player is sized 16:9 further down.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        menuItem = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));
        // The cast assumes channel metadata. The channel type read from it decides which player
        // host and which media loading path are used.
        channel = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        scrollView = rootView.findViewById(R.id.scrollview);
        jwPlayer = rootView.findViewById(R.id.jw_player);
        ivGeoBlock = rootView.findViewById(R.id.iv_geo_block);
        pbBuffering = rootView.findViewById(R.id.pbBuffering);
        playerControlsView = rootView.findViewById(R.id.player_controls);
        ivHeader = rootView.findViewById(R.id.iv_header);

        if (channel.getChannelType() == ChannelType.RADIO) {
            // Radio: the audio host plays the stream and the channel header image fills ivHeader.
            // The JW view is still set up, but with all of its controls hidden.
            playerHost = new AudioPlayerHost(this, this, this::onPlaybackSettingChanged);
            Glide.with(rootView).load(channel.headerAssetUri()).into(ivHeader);

            PlayerConfig config = new PlayerConfig.Builder().uiConfig(new UiConfig.Builder().hideAllControls().build()).build();
            jwPlayer.getPlayer(this).setup(config);
        } else {
            // Video: the JW host drives the jwPlayer view directly.
            playerHost = new JWPlayerHost(this, this::onPlaybackSettingChanged, this, this, jwPlayer);
        }

        // The last argument tells the segment whether it serves a radio channel.
        playerControlsSegment = new PlayerControlsSegment(
            getContext(),
            this,
            playerControlsView,
            this,
            channel.getChannelType() == ChannelType.RADIO
        );

        playerControlsSegment.attachPlayerHost(playerHost);

        // Tapping the player surface shows or hides the custom controls.
        jwPlayer.setOnClickListener(v -> playerControlsSegment.toggleVisibility());
        // Observers are registered before loadMediaInfo. LiveData keeps a value set now and
        // delivers it once the view lifecycle is started, so onChanged runs after all views below
        // are bound.
        mediaDescriptorLiveData.observe(getViewLifecycleOwner(), this);
        mediaDescriptorLiveData.observe(getViewLifecycleOwner(), playerControlsSegment);
        loadMediaInfo();
        navlayout = rootView.findViewById(R.id.navLayout);
        setHasOptionsMenu(true);

        rootView.findViewById(R.id.back).setOnClickListener(v -> getActivity().onBackPressed());

        ImageView channelLogo = rootView.findViewById(R.id.imgChannel);
        Glide.with(rootView)
            .load(channel.logoAssetUri())
            .fitCenter()
            .into(channelLogo);

        flvChannelDetails = rootView.findViewById(R.id.flv_channel_details);
        adapter = new ChannelAdapter(getActivity(), menuItem);
        flvChannelDetails.setAdapter(adapter);

        currentLabel = rootView.findViewById(R.id.tv_current_label);
        tvTitle = rootView.findViewById(R.id.program_title);
        tvDuration = rootView.findViewById(R.id.program_duration);
        tvDescription = rootView.findViewById(R.id.program_description);
        ivExpand = rootView.findViewById(R.id.program_expand);

        ivExpand.setOnClickListener(v -> {
            ivExpand.setSelected(!ivExpand.isSelected());
            // Selected means expanded: up to 1000 lines, otherwise the description is clipped to
            // 5.
            tvDescription.setMaxLines(ivExpand.isSelected() ? 1000 : 5);
        });

        // Fills the current-program block from the guide; a null program clears it.
        forCurrentProgramItem(this::displayCurrentProgramDetails);
        getProgramsAndTracks();

        ProgramGuide.getInstance(channel.getChannelId(), false, guide -> {
            // The guide arrives through a callback, so isAdded keeps a listener from being
            // registered after the fragment has been removed.
            if (isAdded()) {
                guide.addListener(getViewLifecycleOwner(), this);
            }
        });

        handler.postDelayed(() -> {
            // Delayed 100 ms because getLineCount returns 0 until the TextView has a layout. For
            // example, a 3-line description hides the expand arrow, while 5 or more lines show it.
            int lineCount = tvDescription.getLineCount();
            ivExpand.setVisibility(lineCount < 5 ? View.GONE : View.VISIBLE);
        }, 100);

        videoLayout = rootView.findViewById(R.id.group_player);

        int width = getResources().getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        // 16:9 player height from the screen width in integer math: a width of 1080 gives 9720 /
        // 16 = 607 pixels.
        params.height = 9 * width / 16;
        videoLayout.setLayoutParams(params);

        return rootView;
    }

    private void loadMediaInfo() {
        if (channel.getChannelType() == ChannelType.RADIO) {
            // Radio descriptors come synchronously from the provider, so setValue is used
            // directly.
            MediaDescriptor mediaDescriptor = MEDIAKLIKK_APP.getInstance().mediaDescriptorProvider.getForLiveAudioChannel(menuItem);
            mediaDescriptorLiveData.setValue(mediaDescriptor);
        } else {
            // Video: the channel is loaded by id through the coroutine bridge and turned into live
            // M4S media info, from which the provider resolves the descriptor. postValue accepts
            // results from any thread.
            CoroutineBridge.suspend(continuation -> ChannelRepository.loadByChannelId(channel.getChannelId(), continuation),
                channel1 -> {
                    this.mediaInfo = M4SMediaInfo.forLive((Channel) channel1, null);
                    MEDIAKLIKK_APP.getInstance().mediaDescriptorProvider.loadMediaDescriptor(this.mediaInfo, mediaDescriptorLiveData::postValue,
                            error -> Toast.makeText(MEDIAKLIKK_APP.getInstance(), R.string.content_load_error, Toast.LENGTH_SHORT).show());
                },
                exception -> {
                    // Both failure paths only show a load-error toast, using the application
                    // instance as context rather than the fragment.
                    Toast.makeText(MEDIAKLIKK_APP.getInstance(), R.string.content_load_error, Toast.LENGTH_SHORT).show();
                    // The failure lambda's signature requires a return value, so null is returned.
                    return null;
                });
        }
    }

    private void toggleFullScreen() {
        // The flag is flipped first, so each branch below describes the new state.
        isFullscreen = !isFullscreen;

        // Entering fullscreen hides the action bar and navigation layout, and turns off
        // fitsSystemWindows. It also switches to immersive sticky mode, stretches the player to
        // the full display height, hides the scroll view and frees the orientation.
        if (isFullscreen) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

            navlayout.setVisibility(View.GONE);

            View decorView = getActivity().getWindow().getDecorView();
            ((MainActivity) getActivity()).setFitsSystemWindow(false);

            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = getResources().getDisplayMetrics().heightPixels;
            videoLayout.setLayoutParams(params);

            scrollView.setVisibility(View.GONE);

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();

            // Leaving fullscreen reverses these steps, restoring the 16:9 height and the portrait
            // lock that onCreateView set.
            navlayout.setVisibility(View.VISIBLE);

            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            int width = getResources().getDisplayMetrics().widthPixels;

            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = 9 * width / 16;
            videoLayout.setLayoutParams(params);

            scrollView.setVisibility(View.VISIBLE);

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Keeps items that are live or start after now, in the collection's order, and stops at three.
     * For example, past, live, next1, next2, next3 yields live, next1, next2; an empty input gives
     * an empty list.
     */
    private ArrayList<ProgramItem> filterDisplayedPrograms(Collection<ProgramItem> programItems) {
        ArrayList<ProgramItem> items = new ArrayList<>();

        LocalDateTime now = LocalDateTime.now();

        for (ProgramItem item : programItems) {
            if (item.isLive() || item.getStartTime().isAfter(now)) {
                items.add(item);
            }

            if (items.size() >= 3) {
                break;
            }
        }

        return items;
    }

    private List<Track> filterDisplayedTracks(List<Track> tracks) {
        // Hands Utils.filter a limit of 3 and a predicate accepting tracks timed before now.
        return Utils.filter(tracks, 3, track -> track.getDateTime().isBefore(LocalDateTime.now()));
    }

    private void getProgramsAndTracks() {
        // The Checklist is keyed by the two data classes. Its completion callback reads each
        // result back by class and refreshes the adapter in one go.
        Checklist checklist = new Checklist(ProgramItem.class, Track.class).onComplete(
            arguments -> {
                adapter.setPrograms((ArrayList) arguments.get(ProgramItem.class));
                adapter.setTracks((List) arguments.get(Track.class));
                adapter.notifyDataSetChanged();
            }
        );

        // Today's guide is stored whole in programItems, then trimmed to at most three live or
        // upcoming items for the list.
        ProgramGuide.getInstance(channel.getChannelId(), true, guide -> {
            programItems = new ArrayList<>(guide.getForDate(LocalDate.now()));
            checklist.check(ProgramItem.class, filterDisplayedPrograms(programItems));
        });

        // Observed with the view lifecycle, so updates stop when the view goes; null emissions are
        // skipped.
        TrackRepository.INSTANCE.get(channel.getChannelId()).observe(getViewLifecycleOwner(), tracks -> {
            if (tracks != null) {
                checklist.check(Track.class, filterDisplayedTracks((List<Track>) tracks));
            }
        });
    }

    private void displayCurrentProgramDetails(@Nullable ProgramItem currentProgram) {
        if (currentProgram != null) {
            currentLabel.setVisibility(View.VISIBLE);
            tvTitle.setText(currentProgram.getTitle());
            // Shown as start-end in HH:mm, for example 20:00-21:30.
            tvDuration.setText(formatter.format(currentProgram.getStartDate()) + "-" + formatter.format(currentProgram.getEndDate()));
            tvDescription.setText(currentProgram.getDescription());
        } else {
            // With no current program the label is hidden and all three texts are cleared, so a
            // previous program's details do not stay on screen.
            currentLabel.setVisibility(View.GONE);
            tvTitle.setText("");
            tvDuration.setText("");
            tvDescription.setText("");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back leaves fullscreen first and reports the press as consumed; otherwise false leaves
        // it unhandled here.
        if(isFullscreen) {
            toggleFullScreen();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onChanged(@NonNull MediaDescriptor mediaDescriptor) {
        // Computed before this.mediaDescriptor is overwritten, because the diff needs the previous
        // descriptor.
        EnumSet<MediaDescriptor.AttributeChanges> changes = mediaDescriptor.getChangeSet(this.mediaDescriptor);
        this.mediaDescriptor = mediaDescriptor;
        jwDescriptorInterpreter = new JWDescriptorInterpreter(this.mediaDescriptor);

        // Setup always passes position 0.
        updateJWPlayerSetup(changes, 0);
    }

    private void updateJWPlayerSetup(EnumSet<MediaDescriptor.AttributeChanges> changes, double currentPosition) {
        // Reacts only to a media change, or to a geo-block change while LocationApi.isInland() is
        // false; any other change kind leaves the player as it is.
        if (changes.contains(MediaDescriptor.AttributeChanges.MEDIA) ||
            (changes.contains(MediaDescriptor.AttributeChanges.GEO_BLOCK) && !LocationApi.isInland())) {

            // With no geo block, the overlay is hidden and whichever host onCreateView created is
            // set up. The JW host also receives the stored playback setting and start position.
            if (!jwDescriptorInterpreter.displayGeoBlock()) {
                ivGeoBlock.setVisibility(View.GONE);

                if (playerHost instanceof JWPlayerHost) {
                        ((JWPlayerHost) playerHost).setup(jwDescriptorInterpreter, playbackSetting, currentPosition);
                    } else if (playerHost instanceof AudioPlayerHost) {
                        ((AudioPlayerHost) playerHost).setup(menuItem);
                    }
                } else {
                    // When blocked, the geo-block image is shown and a JW host is reset; an audio
                    // host is left as it is.
                    ivGeoBlock.setVisibility(View.VISIBLE);
                    if (playerHost instanceof JWPlayerHost) {
                        ((JWPlayerHost) playerHost).reset();
                    }
                }
            }
    }

    @Override
    public void toggleRelatedOverlay(boolean visible) {
    }

    @Override
    public void onProgramGuideEvent(ProgramGuideEvents.EventType eventType, @Nullable ProgramItem currentItem) {

    }

    private void onPlaybackSettingChanged(Boolean playback) {
        // Stored for the next updateJWPlayerSetup call; this method does not change a player that
        // is already set up.
        playbackSetting = playback;
    }

    @Override
    public void onToggleFullscreen() {
        toggleFullScreen();
    }

    @Override
    public void showSettings() {
        // Opens SettingsActivity on top of this screen.
        Intent settingsIntent = new Intent(getContext(), SettingsActivity.class);
        startActivity(settingsIntent);
    }

    @Override
    public void updateBufferingIcon(boolean isBuffering) {
        pbBuffering.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAspectRatio(int width, int height) {

    }

    @Override
    public void updatePlayerControls(boolean isPlaying) {
        // The controls are enabled only while the host reports playing.
        playerControlsSegment.setEnabled(isPlaying);
    }

    private void forCurrentProgramItem(ProgramGuide.ProgramItemOperation operation) {
        // The operation runs from the guide callback, which may come after this method returns.
        ProgramGuide.getInstance(channel.getChannelId(), false,
            programGuide -> programGuide.forCurrentProgramItem(operation));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the player height from the current display metrics: the full display height
        // in fullscreen, otherwise 16:9 of the width.
        if(isFullscreen) {
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = getResources().getDisplayMetrics().heightPixels;
            videoLayout.setLayoutParams(params);
        } else {
            int width = getResources().getDisplayMetrics().widthPixels;

            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.height = 9 * width / 16;
            videoLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses playback whenever the fragment pauses; nothing in this class resumes it.
        playerHost.pause();
    }
}
