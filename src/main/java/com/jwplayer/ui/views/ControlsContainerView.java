/*
 * Builds the controls as plain Android views, one per UI group, stacked over the video, and binds
 * each one to its view model when attached. A group view takes its model from the mediator's map
 * by group and shows itself or goes GONE as the model's UI layer visibility changes. In bind it
 * renders the model's LiveData into buttons and texts and sends clicks back to the model. Each
 * observation is recorded, so detach removes them all and hides the view. The container also
 * switches the subtitles container between VISIBLE and INVISIBLE from the container model's flag.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.UiGroupMediator;
import com.jwplayer.ui.ViewComponent;
import com.jwplayer.ui.controls.CastingMenu;
import com.jwplayer.ui.controls.ChapterListViewModel;
import com.jwplayer.ui.controls.ControlBarView;
import com.jwplayer.ui.controls.ControlsAwareViewModel;
import com.jwplayer.ui.controls.ControlsContainerViewModel;
import com.jwplayer.ui.controls.ErrorViewModelImpl;
import com.jwplayer.ui.controls.NextUpView;
import com.jwplayer.ui.controls.OverlayView;
import com.jwplayer.ui.controls.PlaybackControlsViewModel;
import com.jwplayer.ui.controls.PlaylistOverlayViewModel;
import com.jwplayer.ui.controls.SettingsMenuViewModelImpl;
import com.jwplayer.ui.controls.SubmenuViewModel;
import com.jwplayer.ui.state.ConnectionState;
import com.jwplayer.ui.util.TimeFormatter;
import com.jwplayer.ui.views.adapters.CastDeviceAdapter;
import com.longtailvideo.jwplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds a view for each UI group, over the video. A group's view shows while its view model's UI
 * layer is visible and shows its model's state in plain buttons and texts; the captions container
 * shows while the container's model lets it.
 */
public final class ControlsContainerView extends FrameLayout implements ViewComponent {
    /**
     * Attaching the container binds only the subtitles flag, so each group view must be attached
     * through its own getter.
     */
    private final GroupView sideSeekView;
    private final GroupView centerControlsView;
    private final GroupView controlbarView;
    private final GroupView errorView;
    private final GroupView logoView;
    private final GroupView overlayView;
    private final GroupView nextUpView;
    private final GroupView playlistView;
    private final MenuView menuView;
    private final GroupView castingMenuView;
    private final GroupView chaptersView;
    private final GroupView vastView;
    /**
     * Added first, so every group view draws above the captions.
     */
    private final FrameLayout subtitlesContainer;
    /**
     * Non-null exactly while attached; isAttached tests it.
     */
    private LiveData<Boolean> subtitlesVisible;
    private LifecycleOwner lifecycleOwner;

    public ControlsContainerView(Context context) {
        super(context);
        // Children added later draw on top, so this order is the stacking order: subtitles at the
        // bottom, the overlay up through the error view, and the settings menu above all.
        subtitlesContainer = new FrameLayout(context);
        // The resource id lets other code find the captions container with findViewById.
        subtitlesContainer.setId(R.id.container_subtitles);
        addView(subtitlesContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = add(UiGroup.OVERLAY);
        sideSeekView = add(UiGroup.SIDE_SEEK);
        centerControlsView = add(UiGroup.CENTER_CONTROLS);
        controlbarView = add(UiGroup.CONTROLBAR);
        logoView = add(UiGroup.LOGO_VIEW);
        nextUpView = add(UiGroup.NEXT_UP);
        playlistView = add(UiGroup.PLAYLIST);
        chaptersView = add(UiGroup.CHAPTERS);
        castingMenuView = add(UiGroup.CASTING_MENU);
        vastView = add(UiGroup.ADS_CONTROL);
        errorView = add(UiGroup.ERROR);
        // Built outside add because add returns only GroupView, and the field needs the MenuView
        // type for its submenu getters.
        menuView = new MenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Picks the view class for a group, adds it full size and returns it. Groups with no case of
     * their own (side seek, logo and ads controls here) get a plain GroupView whose bind does
     * nothing, so they only follow layer visibility.
     */
    private GroupView add(UiGroup group) {
        GroupView view;
        switch (group) {
            case CONTROLBAR:
                view = new ControlbarView(getContext());
                break;
            case CENTER_CONTROLS:
                view = new CenterControlsView(getContext());
                break;
            case NEXT_UP:
            // These three share TextGroupView, which chooses what to show by the model's class.
            case OVERLAY:
            case ERROR:
                view = new TextGroupView(getContext(), group);
                break;
            case PLAYLIST:
            case CHAPTERS:
                view = new ListGroupView(getContext(), group);
                break;
            case CASTING_MENU:
                view = new CastingMenuView(getContext());
                break;
            default:
                view = new GroupView(getContext(), group);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public GroupView getSideSeekView() {
        return sideSeekView;
    }

    public GroupView getCenterControlsView() {
        return centerControlsView;
    }

    public GroupView getControlbarView() {
        return controlbarView;
    }

    public GroupView getErrorView() {
        return errorView;
    }

    public GroupView getLogoView() {
        return logoView;
    }

    public GroupView getOverlayView() {
        return overlayView;
    }

    public GroupView getNextUpView() {
        return nextUpView;
    }

    public GroupView getPlaylistView() {
        return playlistView;
    }

    public MenuView getMenuView() {
        return menuView;
    }

    public GroupView getCastingMenuView() {
        return castingMenuView;
    }

    public GroupView getChaptersView() {
        return chaptersView;
    }

    public GroupView getVastView() {
        return vastView;
    }

    @Override
    public void attach(UiGroupMediator uiGroupMediator) {
        // Only this model's subtitles flag is bound. A missing or differently typed model leaves
        // the container unattached.
        ControlsAwareViewModel model = uiGroupMediator.viewModelMap.get(UiGroup.PLAYER_CONTROLS_CONTAINER);
        if (model instanceof ControlsContainerViewModel) {
            lifecycleOwner = uiGroupMediator.lifecycleOwner;
            subtitlesVisible = ((ControlsContainerViewModel) model).isSubtitleViewVisible();
            // INVISIBLE rather than GONE keeps the captions container's layout space while it is
            // hidden.
            subtitlesVisible.observe(lifecycleOwner,
                    visible -> subtitlesContainer.setVisibility(visible ? VISIBLE : INVISIBLE));
        }
    }

    @Override
    public void detach() {
        // The null check lets detach run when never attached or already detached.
        if (subtitlesVisible != null) {
            subtitlesVisible.removeObservers(lifecycleOwner);
            subtitlesVisible = null;
        }
    }

    @Override
    public boolean isAttached() {
        return subtitlesVisible != null;
    }

    /**
     * The view of one UI group.
     */
    public static class GroupView extends FrameLayout implements ViewComponent {
        protected final UiGroup group;
        /**
         * Subclasses put their widgets here; the FrameLayout centers it.
         */
        protected final LinearLayout content;
        private LiveData<Boolean> layerVisible;
        private LifecycleOwner lifecycleOwner;
        /**
         * Every LiveData observed through observe(), so detach can remove those observers without
         * subclasses tracking them.
         */
        private final List<LiveData<?>> observed = new ArrayList<>();

        public GroupView(Context context, UiGroup group) {
            super(context);
            this.group = group;
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Starts hidden; only a visible UI layer shows it, and detach hides it again.
            setVisibility(GONE);
        }

        @Override
        public void attach(UiGroupMediator uiGroupMediator) {
            // A group with no model in the map stays unattached and hidden.
            ControlsAwareViewModel model = uiGroupMediator.viewModelMap.get(group);
            if (model != null) {
                lifecycleOwner = uiGroupMediator.lifecycleOwner;
                layerVisible = model.isUiLayerVisible();
                // A null value counts as hidden; GONE also frees the layout space.
                layerVisible.observe(lifecycleOwner, visible -> setVisibility(visible != null && visible ? VISIBLE : GONE));
                // bind runs after lifecycleOwner is set, which observe() needs. The full map lets
                // a view drive other groups' models, as MenuView does with its submenus.
                bind(model, uiGroupMediator.viewModelMap);
            }
        }

        /**
         * Shows the model's state in the group's views and sends their clicks to it.
         */
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
        }

        /**
         * Use this instead of LiveData.observe inside bind so detach can remove the observer. It
         * must run after attach sets lifecycleOwner. Passing the same LiveData twice lists it
         * twice, and the second removal finds nothing to remove.
         */
        protected final <T> void observe(LiveData<T> data, Observer<T> observer) {
            observed.add(data);
            data.observe(lifecycleOwner, observer);
        }

        /**
         * A null listener leaves the button doing nothing; ControlbarView passes null here and
         * sets the real listener in bind, once the model is known.
         */
        protected final Button button(ViewGroup parent, CharSequence text, OnClickListener listener) {
            Button button = new Button(getContext());
            button.setText(text);
            button.setOnClickListener(listener);
            parent.addView(button);
            return button;
        }

        protected final TextView text(ViewGroup parent) {
            TextView text = new TextView(getContext());
            // Opaque white in ARGB.
            text.setTextColor(0xFFFFFFFF);
            parent.addView(text);
            return text;
        }

        @Override
        public void detach() {
            if (layerVisible != null) {
                // removeObservers drops every observer tied to this owner on that LiveData,
                // including any added elsewhere with the same owner.
                layerVisible.removeObservers(lifecycleOwner);
                layerVisible = null;
            }
            for (LiveData<?> data : observed) {
                data.removeObservers(lifecycleOwner);
            }
            observed.clear();
            // Hidden so a detached group cannot show stale state.
            setVisibility(GONE);
        }

        @Override
        public boolean isAttached() {
            // Follows the layer observer only, so a group whose model was missing reports not
            // attached.
            return layerVisible != null;
        }
    }

    /**
     * The settings menu, with its submenus inside.
     */
    public static final class MenuView extends GroupView {
        /**
         * Parallel to TITLES: the tab at index i selects SUBMENUS[i] and is labelled TITLES[i], so
         * keep both arrays in the same order. Tab order follows this array, not the order in which
         * the submenu views are added below.
         */
        private static final UiGroup[] SUBMENUS = {UiGroup.SETTINGS_QUALITY_SUBMENU, UiGroup.SETTINGS_CAPTIONS_SUBMENU,
                UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, UiGroup.SETTINGS_PLAYBACK_SUBMENU};
        private static final int[] TITLES = {R.string.jwplayer_quality, R.string.jwplayer_captions,
                R.string.jwplayer_audio_tracks, R.string.jwplayer_playback_rates};
        private final GroupView qualitySubmenuView;
        private final GroupView captionsSubmenuView;
        private final GroupView playbackRatesSubmenuView;
        private final GroupView audiotracksSubmenuView;
        private final LinearLayout tabs;

        MenuView(Context context) {
            super(context, UiGroup.SETTINGS_MENU);
            // Black with alpha 0xCC, about 80% opaque.
            setBackgroundColor(0xCC000000);
            tabs = new LinearLayout(context);
            // Added to content first, so the tab row sits above the submenu views.
            content.addView(tabs);
            qualitySubmenuView = add(context, UiGroup.SETTINGS_QUALITY_SUBMENU);
            captionsSubmenuView = add(context, UiGroup.SETTINGS_CAPTIONS_SUBMENU);
            playbackRatesSubmenuView = add(context, UiGroup.SETTINGS_PLAYBACK_SUBMENU);
            audiotracksSubmenuView = add(context, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        }

        /**
         * Submenu views live inside this menu's content, so they show only while the menu and
         * their own layer are both visible. Attaching the menu does not attach them; each must be
         * attached through its getter.
         */
        private GroupView add(Context context, UiGroup group) {
            GroupView view = new SubmenuView(context, group);
            content.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            SettingsMenuViewModelImpl menu = (SettingsMenuViewModelImpl) model;
            // Rebuilds the tab row on each change: one button for each submenu whose map value is
            // TRUE, in SUBMENUS order, then a close button. A null map or a missing key shows no
            // tab for it. Example: quality TRUE, captions FALSE and rates TRUE give Quality,
            // Playback rates and close.
            observe(menu.getVisibleTabs(), visibleTabs -> {
                tabs.removeAllViews();
                for (int i = 0; i < SUBMENUS.length; i++) {
                    UiGroup submenu = SUBMENUS[i];
                    if (visibleTabs != null && Boolean.TRUE.equals(visibleTabs.get(submenu))) {
                        button(tabs, getContext().getString(TITLES[i]), v -> menu.setSelectedSubmenu(submenu));
                    }
                }
                button(tabs, "\u2715", v -> menu.closeMenu());
            });
            // Makes only the selected submenu's layer visible and hides the rest, so a null or
            // unknown selection hides all four. Submenus missing from the map are skipped.
            observe(menu.getSelectedSubmenu(), selected -> {
                for (UiGroup submenu : SUBMENUS) {
                    ControlsAwareViewModel submenuModel = models.get(submenu);
                    if (submenuModel != null) {
                        // For a SubmenuViewModel this also cancels or schedules the controls'
                        // auto-hide.
                        submenuModel.setUiLayerVisibility(submenu == selected);
                    }
                }
            });
        }

        public GroupView getQualitySubmenuView() {
            return qualitySubmenuView;
        }

        public GroupView getCaptionsSubmenuView() {
            return captionsSubmenuView;
        }

        public GroupView getPlaybackRatesSubmenuView() {
            return playbackRatesSubmenuView;
        }

        public GroupView getAudiotracksSubmenuView() {
            return audiotracksSubmenuView;
        }
    }

    /**
     * A settings submenu: one button for each item; the selected one is marked.
     */
    static final class SubmenuView extends GroupView {
        SubmenuView(Context context, UiGroup group) {
            super(context, group);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            // The model of a submenu group must be a SubmenuViewModel, or this cast throws
            // ClassCastException during attach.
            SubmenuViewModel<?> submenu = (SubmenuViewModel<?>) model;
            // One renderer serves both observables: it ignores the changed value and rereads both
            // current values, so the check mark stays right whichever changes first.
            Observer<Object> show = ignored -> {
                content.removeAllViews();
                List<?> items = submenu.getItemList().getValue();
                Object selected = submenu.getCurrentlySelectedItem().getValue();
                // A null list renders no buttons.
                for (Object item : items != null ? items : new ArrayList<>()) {
                    String label = label(item);
                    // The mark uses equals, so an equal item is checked even when it is a
                    // different instance. A click only stores the selection through selectItem.
                    // Example: items 0.5, 1.0 and 2.0 with 1.0 selected show 0.5x, ✓ 1.0x and
                    // 2.0x.
                    button(content, item.equals(selected) ? "\u2713 " + label : label, v -> submenu.selectItem(item));
                }
            };
            // The method reference adapts the Object observer to each LiveData's element type.
            observe(submenu.getItemList(), show::onChanged);
            observe(submenu.getCurrentlySelectedItem(), show::onChanged);
        }

        private String label(Object item) {
            if (item instanceof QualityLevel) {
                return ((QualityLevel) item).getLabel();
            } else if (item instanceof Caption) {
                return ((Caption) item).getLabel();
            } else if (item instanceof AudioTrack) {
                return ((AudioTrack) item).getName();
            }
            // Any other type falls back to toString plus x, so a Double 1.5 becomes 1.5x.
            return item + "x";
        }
    }

    /**
     * The control bar: play or pause, the position over the duration, a seek bar and the settings.
     */
    static final class ControlbarView extends GroupView {
        private final Button playPause;
        private final TextView time;
        private final SeekBar seekBar;
        private final Button settings;

        ControlbarView(Context context) {
            super(context, UiGroup.CONTROLBAR);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(0x99000000);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            // Moves content from the centered default to the bottom edge. It is removed first
            // because adding a view that already has a parent throws IllegalStateException.
            removeView(content);
            content.addView(bar);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // Listeners stay null until bind, when the model is known.
            playPause = button(bar, context.getString(R.string.jwplayer_play), null);
            time = text(bar);
            seekBar = new SeekBar(context);
            // Zero width with weight 1 gives the seek bar all the width the buttons and time
            // leave.
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            settings = button(bar, context.getString(R.string.jwplayer_settings), null);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            ControlBarView controlbar = (ControlBarView) model;
            playPause.setOnClickListener(v -> {
                // Any state other than PLAYING, null included, plays.
                if (controlbar.getUiState().getValue() == UiState.PLAYING) {
                    controlbar.pause();
                } else {
                    controlbar.play();
                }
            });
            settings.setOnClickListener(v -> controlbar.onSettingsClicked());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    // Auto-hide is paused for the drag and resumed after the seek, so the bar does
                    // not hide mid-drag.
                    controlbar.pauseControlsAutoHide();
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    // Progress is whole seconds, because max and progress are set from truncated
                    // seconds below; releasing at 83 seeks to 83.0.
                    controlbar.seek(bar.getProgress());
                    controlbar.resumeControlsAutoHide();
                }
            });
            observe(controlbar.getUiState(), state -> playPause.setText(state == UiState.PLAYING
                    ? R.string.jwplayer_pause : R.string.jwplayer_play));
            // Rereads both values whichever changed, and a null counts as 0. The duration's
            // absolute value is used, so a negative duration shows as positive. Example: position
            // 83.6 and duration 300 pass 83.6 and 300 to TimeFormatter and set max 300 and
            // progress 83.
            Observer<Double> timeline = ignored -> {
                Double position = controlbar.getCurrentPlaybackPosition().getValue();
                Double duration = controlbar.getPlaybackDuration().getValue();
                double seconds = position != null ? position : 0;
                double total = duration != null ? Math.abs(duration) : 0;
                time.setText(TimeFormatter.formatTime(seconds) + " / " + TimeFormatter.formatTime(total));
                seekBar.setMax((int) total);
                seekBar.setProgress((int) seconds);
            };
            observe(controlbar.getCurrentPlaybackPosition(), timeline);
            observe(controlbar.getPlaybackDuration(), timeline);
            // Shown only for TRUE; null or false hides the settings button.
            observe(controlbar.isSettingsAvailable(), available -> settings.setVisibility(
                    Boolean.TRUE.equals(available) ? VISIBLE : GONE));
        }
    }

    /**
     * The play button in the middle, while the player is not playing.
     */
    static final class CenterControlsView extends GroupView {
        CenterControlsView(Context context) {
            super(context, UiGroup.CENTER_CONTROLS);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            PlaybackControlsViewModel controls = (PlaybackControlsViewModel) model;
            // Cleared first, because detach leaves child views in place and a second attach would
            // otherwise add another pair of buttons.
            content.removeAllViews();
            content.setGravity(Gravity.CENTER);
            Button play = button(content, getContext().getString(R.string.jwplayer_play), v -> controls.playFromInteraction());
            // INVISIBLE keeps the play button's space, so the cast button below does not move. A
            // null value shows the play button.
            observe(controls.playing, playing -> play.setVisibility(Boolean.TRUE.equals(playing) ? INVISIBLE : VISIBLE));
            Button cast = button(content, getContext().getString(R.string.jwplayer_cast), v -> controls.castMenu.showCastingMenu());
            // The cast button shows only for TRUE.
            observe(controls.castMenu.isCastIconVisible(), visible -> cast.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE));
        }
    }

    /**
     * The cast devices found while the menu shows, the device cast to, and a button to disconnect.
     */
    static final class CastingMenuView extends GroupView {
        /**
         * Kept across attaches; each update replaces its routes list.
         */
        private final CastDeviceAdapter devices = new CastDeviceAdapter();

        CastingMenuView(Context context) {
            super(context, UiGroup.CASTING_MENU);
            setBackgroundColor(0xCC000000);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            CastingMenu menu = (CastingMenu) model;
            // Cleared so that attaching again does not add a second set of widgets.
            content.removeAllViews();
            TextView device = text(content);
            ListView list = new ListView(getContext());
            list.setAdapter(devices);
            // The click position indexes devices.routes, the list the adapter currently shows.
            list.setOnItemClickListener((parent, view, position, id) -> menu.beginCasting(devices.routes.get(position)));
            content.addView(list);
            Button disconnect = button(content, getContext().getString(R.string.jwplayer_disconnect), v -> menu.disconnect());
            // Closing only hides the model's layer, and the layer observer then sets this view
            // GONE.
            button(content, "\u2715", v -> menu.setUiLayerVisibility(false));
            observe(menu.getAvailableDevices(), routes -> {
                // A null list becomes an empty one, so the adapter and the click handler do not
                // read null.
                devices.routes = routes != null ? routes : new ArrayList<>();
                devices.notifyDataSetChanged();
            });
            observe(menu.getCurrentlyCastingDeviceName(), name -> device.setText(name != null ? name : ""));
            // Disconnect shows only while connected.
            observe(menu.getCastingState(), state -> disconnect.setVisibility(state == ConnectionState.CONNECTED ? VISIBLE : GONE));
        }
    }

    /**
     * Next up, the overlay and the error: the texts of their models.
     */
    static final class TextGroupView extends GroupView {
        TextGroupView(Context context, UiGroup group) {
            super(context, group);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            // Cleared so that attaching again does not add more texts.
            content.removeAllViews();
            TextView title = text(content);
            TextView description = text(content);
            // A model of any other class leaves both texts empty.
            if (model instanceof NextUpView) {
                NextUpView nextUp = (NextUpView) model;
                observe(nextUp.getTitle(), text -> title.setText(getContext().getString(R.string.jwplayer_next_up) + ": " + text));
                // Tapping the title plays the next item.
                title.setOnClickListener(v -> nextUp.playNextPlaylistItem());
                // A null value blanks the countdown; otherwise the seconds fill the string
                // resource's format argument.
                observe(nextUp.getNextUpTimeRemaining(), seconds -> description.setText(seconds == null ? ""
                        : getContext().getString(R.string.jwplayer_next_up_countdown, seconds)));
            } else if (model instanceof OverlayView) {
                observe(((OverlayView) model).getTitle(), title::setText);
                observe(((OverlayView) model).getDescription(), description::setText);
            } else if (model instanceof ErrorViewModelImpl) {
                observe(((ErrorViewModelImpl) model).getErrorMessage(), title::setText);
                // The code is shown as decimal text, or blank when null.
                observe(((ErrorViewModelImpl) model).getErrorCode(), code -> description.setText(code == null ? "" : String.valueOf(code)));
            }
        }
    }

    /**
     * The playlist and the chapters: one button for each item, which plays it or seeks to it.
     */
    static final class ListGroupView extends GroupView {
        ListGroupView(Context context, UiGroup group) {
            super(context, group);
            setBackgroundColor(0xCC000000);
        }

        @Override
        protected void bind(ControlsAwareViewModel model, Map<UiGroup, ControlsAwareViewModel> models) {
            // A model of any other class binds nothing and leaves the list empty.
            if (model instanceof PlaylistOverlayViewModel) {
                PlaylistOverlayViewModel playlist = (PlaylistOverlayViewModel) model;
                // Each change rebuilds every button.
                observe(playlist.getPlaylist(), items -> {
                    content.removeAllViews();
                    for (int i = 0; items != null && i < items.size(); i++) {
                        PlaylistItem item = items.get(i);
                        // Copied to a local because the lambda needs an effectively final value.
                        int index = i;
                        // Falls back to the file when the item has no title.
                        button(content, item.getTitle() != null ? item.getTitle() : item.getFile(), v -> playlist.playPlaylistItem(index));
                    }
                });
            } else if (model instanceof ChapterListViewModel) {
                ChapterListViewModel chapters = (ChapterListViewModel) model;
                observe(chapters.getChapterList(), cues -> {
                    content.removeAllViews();
                    // A null list renders no buttons; each button seeks to its own cue.
                    for (VttCue cue : cues != null ? cues : new ArrayList<VttCue>()) {
                        button(content, cue.getText(), v -> chapters.seekToChapter(cue));
                    }
                });
            }
        }
    }
}
