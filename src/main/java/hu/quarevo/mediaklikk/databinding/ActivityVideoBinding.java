/*
 * Gives typed access to the views of the activity_video layout, including a JW Player view, a
 * buffering ProgressBar and overlay containers for the player. The constructor sets each public
 * final field once from views the concrete subclass supplies. The static inflate and bind methods
 * all reach ViewDataBinding with R.layout.activity_video, and the overloads without a component
 * argument use DataBindingUtil's default component.
 */
package hu.quarevo.mediaklikk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jwplayer.pub.view.JWPlayerView;

import hu.quarevo.mediaklikk.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGeoBlock;

  @NonNull
  public final JWPlayerView jwPlayer;

  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final ProgressBar pbBuffering;

  /**
   * Typed as plain View, so callers must cast it themselves to reach anything beyond View methods.
   */
  @NonNull
  public final View playerControls;

  @NonNull
  public final RelativeLayout playerOverlayContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoExpand;

  /**
   * A ConstraintLayout, and the one field the subclass fills from a tag rather than from an id.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoShare;

  @NonNull
  public final TextView videoTitle;

  /**
   * Parameters follow field order, which is alphabetical by name; the subclass passes zero for
   * _localFieldCount because it watches no observable fields.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGeoBlock, JWPlayerView jwPlayer, LinearLayout parentlayout,
      ProgressBar pbBuffering, View playerControls, RelativeLayout playerOverlayContainer,
      ScrollView scrollview, Toolbar toolbar, TextView toolbarTitle, TextView tvTags,
      TextView videoDescription, TextView videoDuration, ImageView videoExpand,
      ConstraintLayout videoLayout, ImageView videoShare, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGeoBlock = ivGeoBlock;
    this.jwPlayer = jwPlayer;
    this.parentlayout = parentlayout;
    this.pbBuffering = pbBuffering;
    this.playerControls = playerControls;
    this.playerOverlayContainer = playerOverlayContainer;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTags = tvTags;
    this.videoDescription = videoDescription;
    this.videoDuration = videoDuration;
    this.videoExpand = videoExpand;
    this.videoLayout = videoLayout;
    this.videoShare = videoShare;
    this.videoTitle = videoTitle;
  }

  /**
   * Inflates into root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  /**
   * Goes through the next overload to inflateInternal with a null root and attachToRoot false,
   * leaving the returned root view detached.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  /**
   * Binds a view that already contains this layout, using the default component.
   */
  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the base result is cast to this type.
   */
  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
