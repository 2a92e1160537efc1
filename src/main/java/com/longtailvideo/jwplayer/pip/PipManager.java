/*
 * Drives Android picture-in-picture for the player view. attachActivity binds an activity,
 * registers a broadcast receiver and play, pause and ad break listeners, and points the PiP icons
 * of the control view models at enterPip. enterPip builds PictureInPictureParams from a cached
 * aspect ratio, a source rect and remote actions, hides the controls, subtitles and action bar,
 * then asks the activity to enter PiP and fires an open trigger in the web layer. Playback and ad
 * events keep playerState current, and updatePipActions turns it into rewind, play/pause and fast
 * forward buttons whose broadcasts come back to PipActionReceiver. onPipModeChanged undoes the
 * hiding when the window leaves PiP, and the lifecycle callbacks track whether the app is in the
 * background.
 */
package com.longtailvideo.jwplayer.pip;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.LifecyclePauseObserver;
import com.jwplayer.lifecycle.LifecycleResumeObserver;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.PlayerUiManager;
import com.jwplayer.ui.controls.AdsControlView;
import com.jwplayer.ui.controls.ControlsContainerViewModel;
import com.jwplayer.ui.controls.PlaybackControlsViewModel;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.state.trigger.CloseTrigger;

import java.util.ArrayList;

public final class PipManager implements LifecycleResumeObserver, LifecyclePauseObserver, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, PipControl {

    /**
     * Broadcast action shared by the remote action intents and the receiver's filter. It is
     * static, so every instance uses the package name of the most recently attached activity.
     */
    private static String actionName = "media_control";

    private final PlayerStateTracker playerStateHandler;
    private final PlayerUiManager viewModelManager;
    private final CloseTrigger webTrigger;
    private final JWPlayerView playerView;
    private final PlaybackController playbackController;
    private final PlaybackEventHandler playbackEventHandler;
    private final PlaybackEventDispatcher playbackEventDispatcher;
    private final AdvertisingEventDispatcher adEventDispatcher;
    private PipIconClickListener pipIconListener;


    /**
     * These codes are indexes into the icon table in updatePipActions and also the player_state
     * extra read by PipActionReceiver. There, 0 pauses, 1 plays, 2 (ad break) is ignored, 3
     * rewinds and 4 fast forwards.
     */
    private final int pauseState = 1;
    private final int playState = 0;
    private final int pauseAction = 1;
    private final int playAction = 0;
    private final int adBreakAction = 2;
    private final int rewindAction = 3;
    private final int fastForwardAction = 4;
    /**
     * Starts paused, so a PiP window opened before any play event shows a play button.
     */
    private int playerState = pauseState;
    /**
     * Read by PipActionReceiver before it enters PiP on its own on ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    private boolean pipOnBackground = true;
    /**
     * True between onLifecyclePause and onLifecycleResume; while it is true, the receiver does not
     * start PiP by itself.
     */
    private boolean inBackground = false;
    /**
     * Set by every passing isPipSupported check and cleared in onPipModeChanged when the window
     * leaves PiP. onPipModeChanged restores the controls only while this is true.
     */
    private  boolean pipEntered = false;

    /**
     * Activity that PiP is attached to; if there is no activity, we can not allow pip.
     */
    public android.app.Activity activity = null;
    /**
     * Optional action bar taken in from the user, hidden while in PiP mode.
     */
    private androidx.appcompat.app.ActionBar actionBar;
    /**
     * Receives the PiP remote actions and the system dialog close broadcasts.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * These view models are looked up from the UI manager on each attachActivity call. Each is
     * null when its group is absent, and every use checks for null.
     */
    private PlaybackControlsViewModel centerControls;
    private AdsControlView adsControls;
    private ControlsContainerViewModel playerControlsContainer;

    /**
     * The builder for our PiP params (aspect ratio, source rect hint, actions).
     */
    private PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Bounds for the aspect ratio set by the user.
     */
    private final Rational minAspectRatio;
    private final Rational maxAspectRatio;
    /**
     * Null until setAspectRatio sets it or enterPip computes it once from the player view; later
     * entries reuse the stored value.
     */
    private Rational aspectRatio = null;
    /**
     * Used to capture the animation on the transition into picture-in-picture mode.
     */
    private Rect sourceRectHint = null;


    /**
     * The constructor attaches no activity, so enterPip reports an error until attachActivity is
     * called. It registers for lifecycle pause and resume right away.
     */
    public PipManager(PlaybackController playbackController, PlayerUiManager viewModelManager, PlayerStateTracker stateTracker, PlaybackEventHandler remoteEventHandler, PlaybackEventDispatcher playbackEventDispatcher, AdvertisingEventDispatcher adEventDispatcher, CloseTrigger webTrigger, JWPlayerView playerView, Rational minAspectRatio, Rational maxAspectRatio, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.webTrigger = webTrigger;
        this.activity = null;
        this.playbackEventHandler = remoteEventHandler;
        this.viewModelManager = viewModelManager;
        this.playerStateHandler= stateTracker;
        this.playerView = playerView;
        this.playbackController = playbackController;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.adEventDispatcher = adEventDispatcher;

        // PictureInPictureParams exists only from API 26. On older devices the builder stays null,
        // and each path that uses it checks the API level first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }
        this.minAspectRatio = minAspectRatio;
        this.maxAspectRatio = maxAspectRatio;
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.LifecycleEvent.ON_RESUME, this);
    }

    @Override
    public final void onLifecycleResume() {
        // Returning to the foreground re-runs updateControls, so the PiP icons follow the current
        // support check.
        inBackground=false;
        updateControls();
    }

    private void updateControls() {
        // The icons are enabled only on API 26 and up, with the picture-in-picture app op allowed
        // and an activity attached.
        boolean pipEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported() && activity !=null;

        com.jwplayer.ui.controls.PlaybackControlsViewModel centerViewModel = this.centerControls;
        if (centerViewModel != null) {
            // The center controls get the same flag through setCastAvailable. Their icon listener
            // is either enterPip or null.
            centerViewModel.setCastAvailable(pipEnabled);
            centerViewModel.pipIconListener = pipEnabled ? this::enterPip : null;
        }
        AdsControlView adsViewModel = this.adsControls;
        if (adsViewModel != null) {
            // The ads icon is also hidden on devices whose model name starts with AFT.
            adsViewModel.pipIconVisible = pipEnabled && !Build.MODEL.startsWith("AFT");
            adsViewModel.pipIconClickListener = pipEnabled ? this::enterPip : null;
        }
    }


    @Override
    public final void onLifecyclePause() {
        inBackground=true;
    }

    @Override
    public final void attachActivity(final android.app.Activity activity, final ActionBar actionBar) {
        // A missing group leaves its field null.
        this.centerControls = (PlaybackControlsViewModel) (this.viewModelManager.groupViews.containsKey(UiGroup.CENTER_CONTROLS) ? this.viewModelManager.groupViews.get(UiGroup.CENTER_CONTROLS) : null);
        this.adsControls = (AdsControlView) (this.viewModelManager.groupViews.containsKey(UiGroup.ADS_CONTROL) ? this.viewModelManager.groupViews.get(UiGroup.ADS_CONTROL) : null);
        this.playerControlsContainer = (ControlsContainerViewModel) (this.viewModelManager.groupViews.containsKey(UiGroup.PLAYER_CONTROLS_CONTAINER) ? this.viewModelManager.groupViews.get(UiGroup.PLAYER_CONTROLS_CONTAINER) : null);

        if (activity != null) {
            // Moving to a new activity first unregisters the old receiver and listeners, so events
            // are not delivered twice and the old activity does not keep the receiver.
            if (this.activity != null) {
                this.activity.unregisterReceiver(broadcastReceiver);
                playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
                playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
                adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
                adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
            }
            this.activity = activity;
            // The package name becomes the action used both by the filter below and by the remote
            // action intents.
            actionName = this.activity.getPackageName();
            playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
            playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
            // A fresh receiver is created for each attach, which pairs with the unregister of the
            // previous one above.
            broadcastReceiver = new PipActionReceiver();
            adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
            adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
            this.actionBar = actionBar;
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(actionName);

            // Lets PiP start when the user leaves the app.
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // From TIRAMISU on, the registerReceiver overload that takes a flags argument is used.
            // The older branches register without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.activity.registerReceiver(broadcastReceiver, intentFilter, 4);
                } else {
                    this.activity.registerReceiver(broadcastReceiver, intentFilter);
                }
            } else {
                this.activity.registerReceiver(broadcastReceiver, intentFilter);
            }
            pipIconListener = this::enterPip;
            updateControls();
        } else {

            // stops listening for play and pause events
            playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
            playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
            // removes listener for ads
            adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
            adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);

            if (this.activity != null) {
                this.activity.unregisterReceiver(broadcastReceiver);
            }

            // activity is null here, so updateControls disables both PiP icons.
            this.activity = activity;
            this.actionBar = null;
            this.broadcastReceiver = null;
            updateControls();
            pipIconListener = null;
        }

        // This check runs after both attach and detach. isPipSupported is false for a null
        // activity, so a detach always reports error 309101.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported())) {
            playbackEventHandler.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
        }
    }

    /**
     * Whether or not we are in pip mode.
     */
    @Override
    public final boolean isInPipMode() {
        // Returns false when there is no activity or the API is below 26, so
        // isInPictureInPictureMode is never called on older platforms.
        if (this.activity == null || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported())) {
            return false;
        }
        return this.activity.isInPictureInPictureMode();
    }

    /**
     * If PiP is available to use for the system overall.
     */
    public final boolean isPipSupported() {
        if(activity!=null) {
            // Asks AppOpsManager whether this app's uid may use picture-in-picture. checkOpNoThrow
            // returns a mode instead of throwing, and only MODE_ALLOWED counts as supported.
            final AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            final boolean result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, activity.getApplicationInfo().uid, activity.getPackageName()) == AppOpsManager.MODE_ALLOWED);

            // A passing check marks pipEntered, so any caller of this method can set it.
            if (result) {
                pipEntered = true;
            }
            return result;
        }
        return false;
    }

    /**
     * Enters pip, if Pip is available to use for the system.
     */
    @Override
    public final boolean enterPip() {
        // Below API 26, short-circuit evaluation skips the isPipSupported call.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported())) {
            playbackEventHandler.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
            return false;
        }

        // Entering while already in PiP falls through to error 309105 instead of rebuilding the
        // params.
        if (this.activity != null && this.pipParamsBuilder != null && !isInPipMode()) {
            // Get the aspect ratio for the video container, break it up into numerator (width) and denominator (height)
            if (this.aspectRatio == null) {
                // For example, a 1920 by 1080 view gives a ratio of about 1.78. The value is then
                // kept for later calls.
                this.aspectRatio =
                new Rational(this.playerView.getWidth(), this.playerView.getHeight());
            }
            this.pipParamsBuilder.setAspectRatio(this.aspectRatio);

            if (this.sourceRectHint == null) {
                // The view's on-screen origin plus its size form the hint. For example, origin (0,
                // 200) with a 1080 by 608 view gives Rect(0, 200, 1080, 808).
                final int[] coordsContainer = new int[2];
                // This gets the coordinates of the player container.
                playerView.getLocationOnScreen(coordsContainer);
                this.sourceRectHint = new Rect(coordsContainer[0], coordsContainer[1], coordsContainer[0] + playerView.getWidth(), coordsContainer[1] + playerView.getHeight());
            }

            this.pipParamsBuilder.setSourceRectHint(this.sourceRectHint);

            // Puts the remote actions for the current playerState on the builder before it is
            // built below.
            updatePipActions(this.playerState);

            // Controls are hidden in both the web layer and the state tracker, and
            // onPipModeChanged shows them again in the same two places.
            viewModelManager.controlsWebTrigger.sendControlsVisibility(false);
            playerStateHandler.setControlsDisplayed(false);
            if (this.playerControlsContainer != null) {
                // hides the subtitles in pip unless the device is tablet sized
                boolean isTablet = false;
                if (this.activity instanceof android.app.Activity) {
                // Compute screen size
                    DisplayMetrics dm = new DisplayMetrics();
                    android.app.Activity act = (android.app.Activity) activity;
                    act.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Pixels over dots per inch give the physical size, and Pythagoras gives the
                    // diagonal. For example, 1080 by 2340 pixels at 400 dpi is 2.7 by 5.85 inches,
                    // a diagonal near 6.44, so subtitles are hidden.
                    float screenWidth  = dm.widthPixels / dm.xdpi;
                    float screenHeight = dm.heightPixels / dm.ydpi;
                    double size = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
                // Screens of 7 inches or more count as tablets
                    isTablet = size >= 7;
                }
                if (!isTablet){
                    playerControlsContainer.setSubtitleViewVisibility(false);
                } else{
                    playerControlsContainer.setSubtitleViewVisibility(true);
                }
            }

            // exitPip and onPipModeChanged show the action bar again.
            if (this.actionBar != null) {
                this.actionBar.hide();
            }
            // The open trigger is sent only when the system accepts the request.
            if (this.activity.enterPictureInPictureMode(pipParamsBuilder.build())) {
                String command = "open";
                String argument = "{}";
                CloseTrigger triggers = this.webTrigger;
                // The script run is playerInstance.trigger('open', {});.
                triggers.executor.execute(String.format("playerInstance.%s", String.format("trigger('%s', %s);", command, argument)), true, true);
                return true;
            }
            return false;
        } else if (this.activity==null) {
            playbackEventHandler.reportError("Error Code: 309102 Activity was not registered for picture in picture", 309102);
        }else if(isInPipMode()) {
            playbackEventHandler.reportError("Error code 309105 Attempting to enter PiP mode while PiP mode was already enabled.", 309105);
        }else {
            playbackEventHandler.reportError("Error Code: 309103 There was an error entering picture in picture",309103);
        }
        return false;
    }

    /**
     * Exits pip mode by bringing the activity back to the front.
     */
    @Override
    public final boolean exitPip() {
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported())) {
            playbackEventHandler.reportError("Error Code: 309101 Picture in picture is not supported",  309101);
            return false;
        }
        // When an activity is attached but not in PiP, this returns false without reporting an
        // error.
        if ((this.activity != null) && isInPipMode()) {
            if (this.actionBar != null) {
                this.actionBar.show();
            }
            // Starts the activity's own class with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings
            // the existing instance forward instead of creating a new one.
            final Intent intent = new Intent();
            intent.setClass(this.activity, this.activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.activity.startActivity(intent);

            // Tells the web layer that PiP closed.
            this.webTrigger.sendClose();

            return true;
        } else if (this.activity == null) {
            playbackEventHandler.reportError("Error Code: 309102 Activity was not registered for picture in picture", 309102);
        }
        return false;
    }

    /**
     * Restores the controls when pip mode ends.
     */
    @Override
    public final void onPipModeChanged(boolean isInPictureInPictureMode) {
        // Short-circuit evaluation runs isPipSupported only on API 26 and up, and a pass sets
        // pipEntered. The error is reported only when the check fails and no earlier check set
        // pipEntered.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) && !pipEntered) {
            playbackEventHandler.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
            return;
        }
        // Only the move out of PiP does work here; entering is handled in enterPip.
        if(!isInPictureInPictureMode && pipEntered){
            if(pipEntered){
                pipEntered = false;
            }
            if (actionBar != null) {
                actionBar.show();
            }
            viewModelManager.controlsWebTrigger.sendControlsVisibility(true);
            viewModelManager.refreshLayerVisibility();
            playerStateHandler.setControlsDisplayed(true);
            if (playerControlsContainer != null) {
                playerControlsContainer.setSubtitleViewVisibility(true);
            }
            // Despite its name, isResumed is true only for an AppCompatActivity whose lifecycle is
            // CREATED, meaning it was stopped rather than brought back to the front. In that case
            // playback is paused.
            boolean isResumed =
                    activity instanceof AppCompatActivity
                            && ((AppCompatActivity) activity).getLifecycle().getCurrentState() == Lifecycle.State.CREATED;
            if (isResumed) {
                playbackController.pause();
            }
            webTrigger.sendClose();
        }
    }

    @Override
    public final void setPipOnBackground(final boolean pipOnBackground) {
        this.pipOnBackground = pipOnBackground;
    }

    /**
     * Sets the aspect ratio
     */
    @Override
    public final void setAspectRatio(Rational aspectRatio) {
        // The bounds come from the constructor. The comparison uses float values, so 16/9 and
        // 32/18 are treated alike.
        float min = minAspectRatio.floatValue();
        float max = maxAspectRatio.floatValue();
        // Ratios outside the allowed range fall back to the player view's ratio.
        if (aspectRatio.floatValue() < min || aspectRatio.floatValue() > max) {
            // For example, with bounds 1/2 and 12/5, a request of 3/1 (3.0) is above 2.4. An error
            // is reported and the view's own width/height ratio is stored instead. A null argument
            // throws NullPointerException.
            this.playbackEventHandler.reportError("Error Code: 309104 The provided aspect ratio is too extreme  and must be greater then 0.41. and less than 2.39. It will be replaced with the closest viable ratio",  309104);
            aspectRatio = new Rational(this.playerView.getWidth(), this.playerView.getHeight());
        }
        this.aspectRatio = aspectRatio;
    }

    /**
     * Sets the source rect hint for smoothness.
     */
    @Override
    public final void setSourceRectHint(Rect sourceRectHint) {
        // Stored as given; null makes the next enterPip compute the hint again from the view.
        this.sourceRectHint = sourceRectHint;
    }

    // Rebuilds the rewind, play/pause and fast forward actions of the pip window for the given state.
    private void updatePipActions(int state) {
        // This support check also marks pipEntered when PiP is allowed.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported())) {
            return;
        }

        final ArrayList<RemoteAction> actions = new ArrayList<>();
        // Indexed by state: 0 (playing) shows the pause icon, 1 (paused) shows play, and 2 (ad
        // break) a transparent placeholder. A state outside 0 to 2 would throw
        // ArrayIndexOutOfBoundsException.
        int[] drawables = {
                R.drawable.exo_icon_pause, R.drawable.exo_icon_play, R.color.jw_transparent};
        Icon playButton =
                Icon.createWithResource(activity.getApplicationContext(), drawables[state]);

        Icon rewindButton =
                Icon.createWithResource(activity.getApplicationContext(), R.drawable.exo_icon_rewind);
        Icon fastForwardButton =
                Icon.createWithResource(
                        activity.getApplicationContext(), R.drawable.exo_icon_fastforward);

        // The play/pause intent carries the state itself, so a tap while playing sends 0, which
        // the receiver maps to pause.
        Intent listenerIntent = new Intent(this.actionName).putExtra("player_state", state);
        Intent rewindIntent =
                new Intent(this.actionName).putExtra("player_state", rewindAction);
        Intent fastForwardIntent =
                new Intent(this.actionName).putExtra("player_state", fastForwardAction);

        // Request codes differ by action and by state. getBroadcast matches intents without
        // comparing extras, so sharing one code would return a PendingIntent with a stale
        // player_state.
        PendingIntent playPendingListener =
                PendingIntent.getBroadcast(
                        activity.getApplicationContext(),
                        state,
                        listenerIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        PendingIntent rewindPendingListener =
                PendingIntent.getBroadcast(
                        activity.getApplicationContext(), rewindAction, rewindIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent fastForwardPendingListener =
                PendingIntent.getBroadcast(
                        activity.getApplicationContext(),
                        fastForwardAction,
                        fastForwardIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        RemoteAction rewind =
                new RemoteAction(rewindButton,
                        "",
                        "",
                        rewindPendingListener);

        RemoteAction playPause =
                new RemoteAction(
                        playButton,
                        "",
                        "",
                        playPendingListener);
        RemoteAction fastForward =
                new RemoteAction(fastForwardButton,
                        "",
                        "",
                        fastForwardPendingListener);

        actions.add(rewind);
        actions.add(playPause);
        actions.add(fastForward);

        pipParamsBuilder.setActions(actions);

        // Pushing the params to the activity updates the buttons of a PiP window that is already
        // open.
        this.activity.setPictureInPictureParams(pipParamsBuilder.build());
    }

    @Override
    public final void onPlay(final PlayEvent event) {
        // Play and pause change the buttons only while PiP is showing; otherwise the state is kept
        // for the next enterPip.
        playerState = playState;
        if (this.isInPipMode()) {
            updatePipActions(playerState);
        }
    }

    @Override
    public final void onPause(final PauseEvent event) {
        playerState = pauseState;
        if (this.isInPipMode()) {
            updatePipActions(playerState);
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStart) {
        // Ad breaks update the actions whenever PiP is allowed, in or out of PiP mode. The
        // play/pause button becomes the transparent icon, whose code 2 the receiver ignores.
        playerState = adBreakAction;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            updatePipActions(playerState);
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent com) {
        // After an ad break, the state becomes play code 0, so the button shows pause.
        playerState = playAction;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            updatePipActions(playerState);
        }
    }

    /**
     * enterPip is stored through this type in pipIconListener while an activity is attached.
     */
    public interface PipIconClickListener {
        boolean onClickedPipIcon();
    }

    /**
     * Listener that reacts to the PiP remote actions and to system dialogs being closed.
     */
    public final class PipActionReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            // Remote action broadcasts carry the package-name action; the only other action in the
            // filter is ACTION_CLOSE_SYSTEM_DIALOGS.
            if (actionName.equals(intent.getAction())) {
                if (intent.hasExtra("player_state")) {
                    final Bundle bundle = intent.getExtras();
                    // A missing bundle leaves the code at 0, which pauses. Code 2 from an ad break
                    // matches no branch and is ignored.
                    int i = 0;
                    if (bundle != null) {
                       i = bundle.getInt("player_state", 0);
                    }
                    if (i == 0) {
                        playbackController.pause();

                    } else if (i == 1) {
                        playbackController.play();
                    } else if (i == 3) {
                        playbackController.rewind();
                    } else if (i == 4) {
                        playbackController.fastForward();
                    }
                }
            } else if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // When system dialogs close, PiP starts on its own only if pipOnBackground is on,
                // the app has not already been paused into the background, and PiP is not already
                // showing.
                if (pipOnBackground && !inBackground && !isInPipMode()) {
                        enterPip();
                }
            }
        }
    }

}
