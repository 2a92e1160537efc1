/*
 * Drives the playlist overlay list with three row kinds: a poster per playlist item, a trailing
 * "more videos" button, and, in related mode, a countdown card for the next item. Callers steer it
 * through public flags (relatedMode, headerShown, showCountdown, showMoreVideosButton,
 * selectedIndex), which together decide the row count, each row's kind and how a row position maps
 * to a playlist index. updatePlaylist replaces the data, resets the selection and clears the
 * shared background image. Binding wires every row's click to the view model or the "more videos"
 * runnable, and in related mode loads the next item's image into the background view.
 */
package com.jwplayer.ui.views.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.controls.PlaylistOverlayViewModel;
import com.jwplayer.ui.util.ImageLoader;
import com.jwplayer.ui.views.CountdownView;
import com.jwplayer.ui.views.MoreVideosView;
import com.jwplayer.ui.views.PlaylistPosterView;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Never null once the constructor or updatePlaylist has run, since both substitute an empty
   * list.
   */
  private List<PlaylistItem> playlist;
  /**
   * -1 in related mode, so getNextIndex yields 0 and the first item is treated as next.
   */
  public int selectedIndex;
  /**
   * In related mode this shifts rows by one: the row count drops by one and row p shows playlist
   * item p + 1.
   */
  public boolean headerShown;
  public boolean relatedMode;

  private PlaylistOverlayViewModel playlistViewModel;
  private ImageView backgroundImage;
  private ImageLoader imageLoader;
  private LifecycleOwner lifecycleOwner;
  private boolean managesRelatedContent;
  private Runnable onMoreVideosButtonClicked;
  public boolean viewHolderCreated = false;

  public boolean showCountdown = false;
  /**
   * These are constant variables, which is what lets them serve as case labels in the switches
   * below.
   */
  private final int posterViewType = 0;
  private final int moreVideosViewType = 1;
  private final int countdownViewType = 2;

  public boolean showMoreVideosButton = false;

  public PlaylistAdapter(PlaylistOverlayViewModel playlistViewModel, ImageLoader imageLoader, LifecycleOwner lifecycleOwner, Runnable onMoreVideosButtonClickedRunnable, ImageView backgroundImage, boolean managesRelatedContent) {
    playlist = new ArrayList<>();
    this.imageLoader = imageLoader;
    this.playlistViewModel = playlistViewModel;
    this.lifecycleOwner = lifecycleOwner;
    this.managesRelatedContent = managesRelatedContent;
    this.onMoreVideosButtonClicked = onMoreVideosButtonClickedRunnable;
    this.backgroundImage = backgroundImage;
  }

  /**
   * A null list becomes empty. Loading a null image clears the background until a bind in related
   * mode sets a new one, and notifyDataSetChanged rebinds every row.
   */
  public final void updatePlaylist(List<PlaylistItem> playlist, boolean relatedMode) {
    this.playlist = playlist == null ? new ArrayList<>() : playlist;
    this.relatedMode = relatedMode;
    selectedIndex = 0;
    if (relatedMode) {
      selectedIndex = -1;
    }
    imageLoader.loadPlaylistImage(backgroundImage, null);
    notifyDataSetChanged();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder playlistItemViewHolder;
    // Any type other than countdown or poster, including unknown ones, gets a MoreVideosView.
    switch (viewType) {
      case countdownViewType:
        CountdownView countdownView = new CountdownView(parent.getContext());
        playlistItemViewHolder = new PlaylistViewHolder(countdownView);
        break;
      case posterViewType:
        PlaylistPosterView playlistItemView = new PlaylistPosterView(parent.getContext());
        playlistItemViewHolder = new PlaylistViewHolder(playlistItemView);
        break;
      case moreVideosViewType:
      default:
        MoreVideosView moreVideosView = new MoreVideosView(parent.getContext());
        playlistItemViewHolder = new PlaylistViewHolder(moreVideosView);
    }

    // Set on the first view creation and not reset anywhere in this adapter.
    viewHolderCreated = true;
    return playlistItemViewHolder;
  }

  @Override
  public final int getItemViewType(int position) {
    // The countdown card appears only at the next index, in related mode, with no button, no
    // header, and the countdown flag on.
    if (relatedMode && position == getNextIndex() && !showMoreVideosButton && !headerShown && showCountdown) {
      return countdownViewType;
    } else if (position == playlist.size() && showMoreVideosButton && !relatedMode) {
      return moreVideosViewType;
    }
    return posterViewType;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    // With a header in related mode, row 0 binds playlist item 1, row 1 binds item 2, and so on;
    // the button row has no item.
    int offset = (headerShown && relatedMode) ? 1 : 0;
    final PlaylistItem item = (viewType == moreVideosViewType) ? null : playlist.get((offset != 0) ? position + 1 : position);
    boolean isNext = position == getNextIndex();
    // In related mode, the item at the next index sets the background image.
    if (isNext && relatedMode) {
      // With a header, the background comes from playlist[position], the unshifted index, while
      // the row shows playlist[position + 1].
      String backgroundUrl;
      if (!headerShown) {
        backgroundUrl = item.getImage();
      } else {
        backgroundUrl = playlist.get(position).getImage();
      }

      imageLoader.loadPlaylistImage(backgroundImage, backgroundUrl);
    }

    switch (viewType) {
      case countdownViewType:
        final CountdownView itemView = (CountdownView) holder.itemView;

        String title = item.getTitle();
        if (title != null) {
          // Html.fromHtml turns markup and entities in the title into plain text; a missing title
          // shows as empty.
          title = Html.fromHtml(title).toString();
        } else {
          title = "";
        }

        itemView.setTitle(title);

        // removeObservers drops every observer this owner holds on the LiveData, so rebinding does
        // not pile up handlers that drive older rows.
        playlistViewModel.isCountdownActive().removeObservers(lifecycleOwner);
        playlistViewModel.isCountdownActive().observe(lifecycleOwner, isCountdownActive -> {
          if (isCountdownActive) {
            // Passing the current timer value as well as the full timer lets a rebound card resume
            // partway through the countdown.
            itemView.startCountdown(playlistViewModel.getAutoplayTimer(), playlistViewModel.getCurrentAutoplayTimerValue());
          } else {
            itemView.stopCountdown();
          }
        });

        playlistViewModel.getNextUpText().removeObservers(lifecycleOwner);
        playlistViewModel.getNextUpText().observe(lifecycleOwner, message -> itemView.setNextUpText(message));

        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (relatedMode) {
              // The countdown card requires no header, so the position here is already the
              // playlist index.
              playlistViewModel.onRelatedPlaylistItemClicked(position);
            } else {
              playlistViewModel.playPlaylistItem(position);
            }
          }
        });
        break;
      case moreVideosViewType:
        final MoreVideosView moreView = (MoreVideosView) holder.itemView;
        moreView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The runnable may be null, in which case the button does nothing.
            if (onMoreVideosButtonClicked != null) {
              onMoreVideosButtonClicked.run();
            }
          }
        });
        break;
      case posterViewType:
      default:
        final PlaylistPosterView playlistItemView = (PlaylistPosterView) holder.itemView;
        String title2 = item.getTitle();
        if (title2 != null) {
          title2 = Html.fromHtml(title2).toString();
        } else {
          title2 = "";
        }
        playlistItemView.titleView.setText(title2);
        this.imageLoader.loadPlaylistImage(playlistItemView.imageView, item.getImage());
        Integer duration = item.getDuration();
        // A missing duration is shown as 0.
        playlistItemView.setDuration(duration != null ? duration : 0);

        playlistItemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (relatedMode) {
              // Adds the header offset back so the view model gets the real playlist index: row 0
              // reports index 1.
              int index = headerShown ? position + 1 : position;
              playlistViewModel.onRelatedPlaylistItemClicked(index);
            } else {
              playlistViewModel.playPlaylistItem(position);
            }
          }
        });

        // Outside related mode, the row matching the view model's current playlist index is marked
        // as just watched.
        boolean showJustWatched = !relatedMode && playlistViewModel.getCurrentPlaylistIndex().getValue() == position;
        playlistItemView.setJustWatchedVisibility(showJustWatched);

        break;
    }
  }

  @Override
  public final int getItemCount() {
    // Outside related mode, a playlist of 0 or 1 items shows no rows at all. Otherwise, for
    // example, 5 items with the button give 6 rows, and 5 items in related mode with a header give
    // 4.
    if (playlist == null || (playlist.size() <= 1 && !relatedMode)) {
      return 0;
    } else {
      int count = showMoreVideosButton ? playlist.size() + 1 : playlist.size();
      return (relatedMode && headerShown) ? count - 1 : count;
    }
  }

  /**
   * Wraps around: with 5 items, a selection of 4 gives 0 and a selection of 2 gives 3; a selection
   * of -1 gives 0 unless the list is non-empty, where it gives 0 by the +1 step.
   */
  public final int getNextIndex() {
    boolean atPlaylistEnd = playlist.size() - 1 == selectedIndex;
    if (atPlaylistEnd) {
      return 0;
    } else {
      return selectedIndex + 1;
    }
  }

  /**
   * A bare holder; each bind casts itemView back to the view class chosen at creation.
   */
  public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public PlaylistViewHolder(View playlistItemView) {
      super(playlistItemView);
    }
  }
}
