package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.UiGroupMediator;
import com.jwplayer.ui.ViewComponent;
import com.jwplayer.ui.controls.ControlsAwareViewModel;
import com.jwplayer.ui.controls.ControlsContainerViewModel;
import com.longtailvideo.jwplayer.R;

/**
 * Holds a view for each UI group, over the video. A group's view shows while its view model's UI
 * layer is visible; the captions container shows while the container's model lets it.
 */
public final class ControlsContainerView extends FrameLayout implements ViewComponent {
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
    private final FrameLayout subtitlesContainer;
    private LiveData<Boolean> subtitlesVisible;
    private LifecycleOwner lifecycleOwner;

    public ControlsContainerView(Context context) {
        super(context);
        subtitlesContainer = new FrameLayout(context);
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
        menuView = new MenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private GroupView add(UiGroup group) {
        GroupView view = new GroupView(getContext(), group);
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
        ControlsAwareViewModel model = uiGroupMediator.viewModelMap.get(UiGroup.PLAYER_CONTROLS_CONTAINER);
        if (model instanceof ControlsContainerViewModel) {
            lifecycleOwner = uiGroupMediator.lifecycleOwner;
            subtitlesVisible = ((ControlsContainerViewModel) model).isSubtitleViewVisible();
            subtitlesVisible.observe(lifecycleOwner,
                    visible -> subtitlesContainer.setVisibility(visible ? VISIBLE : INVISIBLE));
        }
    }

    @Override
    public void detach() {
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
        private final UiGroup group;
        private LiveData<Boolean> layerVisible;
        private LifecycleOwner lifecycleOwner;

        public GroupView(Context context, UiGroup group) {
            super(context);
            this.group = group;
            setVisibility(GONE);
        }

        @Override
        public void attach(UiGroupMediator uiGroupMediator) {
            ControlsAwareViewModel model = uiGroupMediator.viewModelMap.get(group);
            if (model != null) {
                lifecycleOwner = uiGroupMediator.lifecycleOwner;
                layerVisible = model.isUiLayerVisible();
                layerVisible.observe(lifecycleOwner, visible -> setVisibility(visible != null && visible ? VISIBLE : GONE));
            }
        }

        @Override
        public void detach() {
            if (layerVisible != null) {
                layerVisible.removeObservers(lifecycleOwner);
                layerVisible = null;
            }
            setVisibility(GONE);
        }

        @Override
        public boolean isAttached() {
            return layerVisible != null;
        }
    }

    /**
     * The settings menu, with its submenus inside.
     */
    public static final class MenuView extends GroupView {
        private final GroupView qualitySubmenuView;
        private final GroupView captionsSubmenuView;
        private final GroupView playbackRatesSubmenuView;
        private final GroupView audiotracksSubmenuView;

        MenuView(Context context) {
            super(context, UiGroup.SETTINGS_MENU);
            qualitySubmenuView = add(context, UiGroup.SETTINGS_QUALITY_SUBMENU);
            captionsSubmenuView = add(context, UiGroup.SETTINGS_CAPTIONS_SUBMENU);
            playbackRatesSubmenuView = add(context, UiGroup.SETTINGS_PLAYBACK_SUBMENU);
            audiotracksSubmenuView = add(context, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        }

        private GroupView add(Context context, UiGroup group) {
            GroupView view = new GroupView(context, group);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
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
}
