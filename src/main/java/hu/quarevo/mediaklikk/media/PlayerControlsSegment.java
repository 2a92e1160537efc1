/*
 * Drives the on-screen player controls inside a given root view: play/pause, seek bar, position
 * and duration labels, the live-edge button, 15-second skips, mute, subtitles and settings. It
 * reads player state by observing the LiveData fields of an attached PlayerHost. User actions go
 * back through that host's methods. MediaDescriptor updates arrive through onChanged and, via
 * MediaDescriptorInterpreter, decide whether live seeking is allowed. A daemon Timer hides the
 * controls seven seconds after the last interaction unless auto-hide is off. Most handlers
 * dereference playerHost, so a host must be attached before the controls are used.
 */
package hu.quarevo.mediaklikk.media;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class PlayerControlsSegment implements Observer<MediaDescriptor>, LifecycleObserver {

    /**
     * Minutes and zero-padded seconds; 125 seconds renders as 2:05.
     */
    private static final String TIME_FORMAT = "%d:%02d";

    private final Context context;
    private final LifecycleOwner viewLifecycleOwner;
    private final ViewGroup rootView;
    private final Listener listener;
    /**
     * Daemon timer, so a pending hide task does not keep the JVM running; it is cancelled for good
     * on ON_DESTROY.
     */
    private Timer timer = new Timer(true);

    private MediaDescriptorInterpreter mediaDescriptorInterpreter;
    private PlayerHost playerHost;
    /**
     * When false, toggleVisibility can hide the controls but never show them.
     */
    private boolean isEnabled = true;
    /**
     * Enables the seven-second auto-hide; compact mode and setAutoHide(false) turn it off.
     */
    private boolean autoHide = true;

    /**
     * Whole seconds of VOD duration shown in the duration label; only setDuration changes it.
     */
    private int durationSeconds = 0;
    /**
     * True while the user drags the seek bar, so position updates from the player do not move the
     * thumb under the finger.
     */
    private boolean seekBarIsTracking = false;
    /**
     * Seconds under the thumb while dragging, shown in the position label for VOD.
     */
    private int seekBarPosition = 0;
    /**
     * Action the play button performs next; null until the first playback state arrives, and
     * togglePlayback switches on it.
     */
    private PlayControlMode playControlMode;

    // Kept as fields so the same instances can be removed again on detach
    private final Observer<StreamType> streamTypeObserver = this::setStreamType;
    private final Observer<Double> positionObserver = this::updatePosition;
    private final Observer<Double> durationObserver = this::setDuration;
    private final Observer<PlayerHost.PlaybackState> playbackStateObserver = this::updatePlayControlMode;
    private final Observer<Boolean> muteObserver = this::updateVolumeControlIcon;
    private final Observer<Boolean> ccObserver = this::updateCC;

    SeekBar seekBar;
    TextView tvDuration;
    TextView tvPosition;
    ImageView ivPlayControl;
    ImageView ivFullscreen;
    ImageView ivRewind;
    ImageView ivFastForward;
    ImageView ivVolume;
    ImageView ivCentralPlayControl;

    private View vPlayerCC;
    private ImageView ivPlayerCC;
    private ImageView ivPlayerSettings;

    public PlayerControlsSegment(
        Context context,
        LifecycleOwner viewLifecycleOwner,
        ViewGroup rootView,
        Listener listener,
        boolean compactMode
    ) {
        this.context = context;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.rootView = rootView;
        this.listener = listener;
        // Registers for lifecycle callbacks so onLifecycleOwnerDestroyed runs on ON_DESTROY.
        viewLifecycleOwner.getLifecycle().addObserver(this);

        seekBar = rootView.findViewById(R.id.seek_bar);
        tvDuration = rootView.findViewById(R.id.tv_duration);
        tvPosition = rootView.findViewById(R.id.tv_position);
        ivPlayControl = rootView.findViewById(R.id.iv_play_control);
        ivFullscreen = rootView.findViewById(R.id.iv_fullscreen);
        ivRewind = rootView.findViewById(R.id.iv_rewind);
        ivFastForward = rootView.findViewById(R.id.iv_fast_forward);
        ivVolume = rootView.findViewById(R.id.iv_volume);
        ivCentralPlayControl = rootView.findViewById(R.id.iv_play_control_central);
        vPlayerCC = rootView.findViewById(R.id.player_cc_container);
        ivPlayerCC = rootView.findViewById(R.id.player_cc);
        ivPlayerSettings = rootView.findViewById(R.id.player_settings);

        // The bar button and the central overlay button share one toggle handler.
        ivPlayControl.setOnClickListener(playControlClickListener);
        ivCentralPlayControl.setOnClickListener(playControlClickListener);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        tvDuration.setOnClickListener(liveButtonClickListener);
        ivFullscreen.setOnClickListener(fullscreenClickListener);
        ivRewind.setOnClickListener(this::onRewindClicked);
        ivFastForward.setOnClickListener(this::onFastForwardClicked);
        ivVolume.setOnClickListener(this::volumeControlClicked);

        ivPlayerCC.setOnClickListener(view -> {
            // The button's selected state holds the CC setting: it is flipped locally first, then
            // pushed to the host.
            boolean enabled = !ivPlayerCC.isSelected();
            ivPlayerCC.setSelected(enabled);
            playerHost.enableCC(enabled);
        });
        ivPlayerSettings.setOnClickListener(view -> {
            // Playback is paused before the settings screen is requested.
            playerHost.pause();
            listener.showSettings();
        });

        // No host is attached yet at construction, so this call has no effect; the mode is applied
        // later when stream type or descriptor updates arrive.
        applyPlaybackMode();

        // Compact mode hides the fullscreen and skip buttons and keeps the controls permanently
        // visible.
        if (compactMode) {
            ivFullscreen.setVisibility(View.GONE);
            ivRewind.setVisibility(View.GONE);
            ivFastForward.setVisibility(View.GONE);
            autoHide = false;
        }
        // Starts the first hide countdown; with autoHide off it only cancels the initial task.
        resetHideControlsTask();
    }

    private final View.OnClickListener playControlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayback();
        }
    };

    private final View.OnClickListener fullscreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onToggleFullscreen();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener =
        new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps progress back to seconds: with a 3600-second duration, max 100 and
                    // progress 25, the stored position is 900.
                    seekBarPosition = (int) (playerHost.duration() * seekBar.getProgress() / seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The controls stay visible for the whole drag; the countdown restarts on release.
                hideControlsTask.cancel();
                seekBarIsTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarIsTracking = false;
                double seekEventPosition = playerHost.duration() * seekBar.getProgress() / seekBar.getMax();
                // Live streams update the bar and live label at once; VOD waits for the host's
                // next position update.
                if (playerHost.streamType() == StreamType.LIVE) {
                    updatePosition(seekEventPosition);
                }
                // Releasing a live bar at full progress makes the position equal the duration,
                // which jumps to the live edge instead of a fixed seek.
                if (playerHost.streamType() == StreamType.LIVE && seekEventPosition == playerHost.duration()) {
                    playerHost.seekLivePosition();
                } else {
                    playerHost.seek(seekEventPosition);
                }
                resetHideControlsTask();
            }
        };

    /**
     * The live label acts as a button: it moves the bar to the end and asks the host for the live
     * edge. It is attached only while live seeking is enabled.
     */
    private final View.OnClickListener liveButtonClickListener = view -> {
        updatePosition(playerHost.duration());
        playerHost.seekLivePosition();
        resetHideControlsTask();
    };

    /**
     * Current pending hide task; a TimerTask cannot be scheduled twice, so resetHideControlsTask
     * replaces it with a new instance each time.
     */
    private HideControlsTask hideControlsTask = new HideControlsTask();

    public void attachPlayerHost(PlayerHost playerHost) {
        // Re-attaching first removes the observers from the previous host, so that host no longer
        // drives these controls.
        if (this.playerHost != null) {
            detachPlayerHost();
        }

        this.playerHost = playerHost;
        // Observers are bound to the view lifecycle owner, and LiveData delivers its current value
        // to a new active observer, so the controls pick up the host's existing state straight
        // away.
        this.playerHost.streamTypeLiveData.observe(viewLifecycleOwner, streamTypeObserver);
        this.playerHost.positionLiveData.observe(viewLifecycleOwner, positionObserver);
        this.playerHost.durationLiveData.observe(viewLifecycleOwner, durationObserver);
        this.playerHost.playbackStateLiveData.observe(viewLifecycleOwner, playbackStateObserver);
        this.playerHost.muteLiveData.observe(viewLifecycleOwner, muteObserver);
        this.playerHost.ccLiveData.observe(viewLifecycleOwner, ccObserver);
    }

    /**
     * Requires an attached host; it removes the same observer instances that attachPlayerHost
     * registered, which is why they are kept in fields.
     */
    public void detachPlayerHost() {
        playerHost.streamTypeLiveData.removeObserver(streamTypeObserver);
        playerHost.positionLiveData.removeObserver(positionObserver);
        playerHost.durationLiveData.removeObserver(durationObserver);
        playerHost.playbackStateLiveData.removeObserver(playbackStateObserver);
        playerHost.muteLiveData.removeObserver(muteObserver);
        playerHost.ccLiveData.removeObserver(ccObserver);
        playerHost = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onLifecycleOwnerDestroyed() {
        // A cancelled Timer rejects new tasks, so after this point resetHideControlsTask would
        // throw and the object must not be reused.
        playerHost = null;
        hideControlsTask.cancel();
        timer.cancel();
    }

    @Override
    public void onChanged(MediaDescriptor descriptor) {
        // A new descriptor can change whether live seeking is allowed, so the mode is reapplied.
        this.mediaDescriptorInterpreter = new MediaDescriptorInterpreter(descriptor);
        applyPlaybackMode();
    }

    public void setStreamType(StreamType streamType) {
        // A null stream type means none is known yet, and it is ignored.
        if (streamType != null) {
            applyPlaybackMode(streamType);
        }
    }

    public void setAutoHide(boolean hide) {
        autoHide = hide;
        // Turning auto-hide off also makes the controls visible immediately.
        if (!autoHide) {
            hideControlsTask.cancel();
            rootView.setVisibility(View.VISIBLE);
        } else {
            resetHideControlsTask();
        }
    }

    private void applyPlaybackMode() {
        if (playerHost != null && playerHost.streamType() != null) {
            applyPlaybackMode(playerHost.streamType());
        }
    }

    private void applyPlaybackMode(StreamType streamType) {
        seekBar.setEnabled(isSeekEnabled());

        // Live streams start at the live edge (a full bar), VOD at the beginning.
        seekBar.setProgress(streamType.isLive() ? seekBar.getMax() : 0);
        tvPosition.setVisibility(streamType.isLive() ? View.GONE : View.VISIBLE);
        tvDuration.setVisibility(View.VISIBLE);

        tvDuration.setBackground(
            streamType.isLive() ? context.getResources().getDrawable(R.drawable.live_button_background) : null);
        tvDuration.setText(
            streamType.isLive() ? "ÉLŐ" : getDurationLabel());
        // The live label is clickable only for seekable live streams.
        tvDuration.setOnClickListener(
            streamType.isLive() && isSeekEnabled() ? liveButtonClickListener : null);
        // Only VOD sets the text colour here; on live streams switchLiveButton sets it.
        if (streamType.isVod()) {
            tvDuration.setTextColor(Color.WHITE);
        }
    }

    /**
     * Seeking is allowed with no host, for any VOD, and for live streams only when the window
     * exceeds 60 seconds and the descriptor, if any, allows it. For example, a 45-second live
     * window is never seekable, while a 600-second one is when the device is inland.
     */
    private boolean isSeekEnabled() {
        return
            playerHost == null ||
                playerHost.streamType() == StreamType.VOD ||
                (playerHost.duration() > 60 &&
                    ( mediaDescriptorInterpreter == null || mediaDescriptorInterpreter.isLiveSeekEnabled()));
    }

    private void updatePlayControlMode(PlayerHost.PlaybackState playbackState) {
      System.out.println("PLAY_CONTROL_MODE " + playbackState);
        // While playing, the button offers pause; in any other state, including IDLE, it offers
        // play.
        setPlayControlMode(playbackState == PlayerHost.PlaybackState.PLAYBACK ? PlayControlMode.PAUSE : PlayControlMode.PLAY);
    }

    private void updateVolumeControlIcon(Boolean mute) {
        ivVolume.setImageResource(mute ? R.drawable.sound_off : R.drawable.sound_on);
    }

    private void updateCC(Boolean ccAvailable) {
        vPlayerCC.setVisibility(ccAvailable ? View.VISIBLE : View.GONE);
    }

    void setPlayControlMode(PlayControlMode mode) {
        this.playControlMode = mode;
        // The central overlay icons come from theme attributes, the bar icons from fixed
        // drawables.
        int playIcon = Utils.resIdFromAttr(context, R.attr.player_controls_central_play_icon);
        int pauseIcon = Utils.resIdFromAttr(context, R.attr.player_controls_central_pause_icon);
        switch (mode) {
            case PLAY:
                ivPlayControl.setImageResource(R.drawable.video_play);
                ivCentralPlayControl.setImageResource(playIcon);
                break;
            case STOP:
                ivPlayControl.setImageResource(R.drawable.video_stop);
                ivCentralPlayControl.setImageResource(pauseIcon);
                break;
            case PAUSE:
                ivPlayControl.setImageResource(R.drawable.video_pause);
                ivCentralPlayControl.setImageResource(pauseIcon);
                break;
        }
    }

    public void setDuration(double durationSeconds) {
        // Only VOD durations update the label; live streams keep their live label.
        if (playerHost.streamType().isVod()) {
            this.durationSeconds = (int) durationSeconds;
            tvDuration.setText(getDurationLabel());
        }
    }

    private String getDurationLabel() {
        // Integer division splits whole seconds, and hours are not split out: 3725 seconds gives
        // 62:05.
        return String.format(TIME_FORMAT, durationSeconds / 60, durationSeconds % 60);
    }

    public void togglePlayback() {
        // Performs the action the button currently shows, then restarts the hide countdown.
        switch (playControlMode) {
            case PLAY:
                playerHost.play();
                break;
            case STOP:
                playerHost.stop();
                break;
            case PAUSE:
                playerHost.pause();
                break;
        }
        resetHideControlsTask();
    }

    private void onRewindClicked(View v) {
        // Rewind clamps at zero: from 10 seconds it seeks to 0, from 100 to 85.
        double seekEventPosition = Math.max(0, (playerHost.position() - 15));
        updatePosition(seekEventPosition);
        playerHost.seek(seekEventPosition);
        resetHideControlsTask();
    }

    private void onFastForwardClicked(View v) {
        // Fast-forward clamps at the duration; on a live stream, reaching that end seeks to the
        // live edge instead.
        double seekEventPosition = Math.min(playerHost.position() + 15, playerHost.duration());
        updatePosition(seekEventPosition);
        if (playerHost.streamType() == StreamType.LIVE && seekEventPosition == playerHost.duration()) {
            playerHost.seekLivePosition();
        } else {
            playerHost.seek(seekEventPosition);
        }
        resetHideControlsTask();
    }

    private void volumeControlClicked(View v) {
        // A null mute value counts as unmuted, so the first click mutes.
        playerHost.setMute(playerHost.isMute() == null || !playerHost.isMute());
    }

    private void switchLiveButton(boolean state) {
        // At the live edge the label shows dark text on the live background; otherwise it shows
        // plain white text.
        tvDuration.setTextColor(state ? Color.DKGRAY : Color.WHITE);
        tvDuration.setBackground(
            state ? context.getResources().getDrawable(R.drawable.live_button_background) : null);
    }

    void updatePosition(double positionSeconds) {
        int position = (int) positionSeconds;
        // While the user drags, the bar is left alone and VOD shows the dragged position instead.
        if (!seekBarIsTracking) {
            if (isSeekEnabled()) {
                // Position as a fraction of duration: 300 of 1200 seconds is 0.25, so the thumb
                // goes to a quarter of the bar's max.
                double progress = positionSeconds / playerHost.duration();
                seekBar.setProgress((int) (seekBar.getMax() * progress));

                switch (playerHost.streamType()) {
                    case VOD:
                        tvPosition.setText(String.format(TIME_FORMAT, position / 60, position % 60));
                        break;

                    case LIVE:
                        // Within 3 seconds of the live edge counts as live
                        switchLiveButton(positionSeconds >= playerHost.duration() - 3);
                        break;
                }
            }
        } else if (playerHost.streamType().isVod()) {
            tvPosition.setText(String.format(TIME_FORMAT, seekBarPosition / 60, seekBarPosition % 60));
        }
    }

    public void toggleVisibility() {
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
            hideControlsTask.cancel();
        } else {
            // Disabled controls are not shown again.
            if (isEnabled) {
                rootView.setVisibility(View.VISIBLE);
                resetHideControlsTask();
            }
        }
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        // Disabling hides controls that are currently visible.
        if (!isEnabled && rootView.getVisibility() == View.VISIBLE) {
            toggleVisibility();
        }
    }

    private void resetHideControlsTask() {
        hideControlsTask.cancel();
        // purge drops cancelled tasks from the timer's queue.
        timer.purge();
        if (autoHide) {
            hideControlsTask = new HideControlsTask();
            timer.schedule(hideControlsTask, 7000);
        }
    }

    public void hide() {
        // Hides immediately and leaves any pending countdown as it is.
        rootView.setVisibility(View.INVISIBLE);
    }

    private class HideControlsTask extends TimerTask {

        @Override
        public void run() {
            // The timer runs on its own thread, so the visibility change is posted to the view's
            // UI thread.
            rootView.post(() -> rootView.setVisibility(View.INVISIBLE));
        }
    }

    enum PlayControlMode {
        PLAY, PAUSE, STOP
    }

    public interface Listener {

        void onToggleFullscreen();

        void showSettings();
    }
}
