/*
 * Gives typed access to the views of the activity_podcast layout, with each public final field
 * holding one view that has an id. Callers get an instance through the static inflate or bind
 * methods, and all of them reach ViewDataBinding with the same layout resource. The overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * decides which inflated view goes into which field.
 */
package hu.quarevo.mediaklikk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.quarevo.mediaklikk.R;

public abstract class ActivityPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivPlayControl;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final VideoView video;

  @NonNull
  public final LinearLayout videoControl;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoEnd;

  @NonNull
  public final ImageView videoExpand;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final SeekBar videoPosition;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final TextView videoStart;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  /**
   * Takes the views in field order, which is alphabetical by name. _localFieldCount tells the base
   * class how many observable fields it tracks, and the subclass passes zero.
   */
  protected ActivityPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFastForward, ImageView ivPlayControl, ImageView ivRewind, ImageView ivVolume,
      LinearLayout parentlayout, Toolbar toolbar, TextView toolbarTitle, VideoView video,
      LinearLayout videoControl, TextView videoDescription, TextView videoDuration,
      TextView videoEnd, ImageView videoExpand, FrameLayout videoLayout, FrameLayout videoParent,
      ImageView videoPlay, SeekBar videoPosition, ProgressBar videoProgress, TextView videoStart,
      ImageView videoThumbnail, TextView videoTitle) {
    // The base constructor runs first; each view field is then set exactly once and, being final,
    // is never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFastForward = ivFastForward;
    this.ivPlayControl = ivPlayControl;
    this.ivRewind = ivRewind;
    this.ivVolume = ivVolume;
    this.parentlayout = parentlayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.video = video;
    this.videoControl = videoControl;
    this.videoDescription = videoDescription;
    this.videoDuration = videoDuration;
    this.videoEnd = videoEnd;
    this.videoExpand = videoExpand;
    this.videoLayout = videoLayout;
    this.videoParent = videoParent;
    this.videoPlay = videoPlay;
    this.videoPosition = videoPosition;
    this.videoProgress = videoProgress;
    this.videoStart = videoStart;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
  }

  /**
   * Inflates into root with the default binding component, attaching only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pick the binding component; inflateInternal inflates
   * R.layout.activity_podcast and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, R.layout.activity_podcast, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the call goes through the next overload and ends in inflateInternal
   * with a null root and attachToRoot false, so the caller must add the returned root view.
   */
  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, R.layout.activity_podcast, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPodcastBinding)bind(component, view, R.layout.activity_podcast);
  }
}
