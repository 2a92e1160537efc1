/*
 * Base for a player backend exposed to the controls. Each piece of player state lives in a public
 * MutableLiveData that subclasses update and UI code observes. The getters return the current
 * value, which is null until one is set. Play, pause and stop are reported to the constructor's
 * callback as a boolean playing flag. Seeking, the live edge, mute and subtitles are left to
 * subclasses.
 */
package hu.quarevo.mediaklikk.media;

import androidx.lifecycle.MutableLiveData;

import hu.quarevo.mediaklikk.utils.Utils;

public abstract class PlayerHost {

  public MutableLiveData<StreamType> streamTypeLiveData = new MutableLiveData<>();
  public MutableLiveData<PlaybackState> playbackStateLiveData = new MutableLiveData<>();
  public MutableLiveData<Double> durationLiveData = new MutableLiveData<>();
  public MutableLiveData<Double> positionLiveData = new MutableLiveData<>();

  public MutableLiveData<Double> seekEventLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> muteLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> ccLiveData = new MutableLiveData<>();

  private final Utils.ValueCallback<Boolean> playbackSettingListener;

  protected PlayerHost(Utils.ValueCallback<Boolean> playbackSettingListener) {
    this.playbackSettingListener = playbackSettingListener;
  }

  public StreamType streamType() {
    return streamTypeLiveData.getValue();
  }

  public PlaybackState playbackState() {
    return playbackStateLiveData.getValue();
  }

  /**
   * Boxed, so callers that unbox it need a duration to have been posted first.
   */
  public Double duration() {
    return durationLiveData.getValue();
  }

  public Double position() {
    return positionLiveData.getValue();
  }

  public Boolean isMute() {
    return muteLiveData.getValue();
  }

  public Boolean hasCC() {
    return ccLiveData.getValue();
  }

  public void play() {
    playbackSettingListener.post(true);
  }

  public void pause() {
    playbackSettingListener.post(false);
  }

  /**
   * Stop is reported the same way as pause, as false.
   */
  public void stop() {
    playbackSettingListener.post(false);
  }

  public abstract void enableCC(boolean on);

  public abstract void seek(double position);

  public abstract void seekLivePosition();

  public abstract void setMute(boolean mute);

  /**
   * Callbacks a player implementation can use to drive the surrounding screen, from overlays to
   * aspect ratio.
   */
  public interface InterfaceListener {

    void toggleRelatedOverlay(boolean show);

    void updatePlayerControls(boolean autoHide);

    void updateBufferingIcon(boolean show);

    void updateAspectRatio(int width, int height);
  }

  public enum PlaybackState {
    IDLE,
    PLAYBACK,
    PAUSED
  }
}
