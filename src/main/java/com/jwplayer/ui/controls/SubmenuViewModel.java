/*
 * Base for settings submenus. It holds the item list, the selected item and the icon visibility as
 * LiveData for views to observe. Subclasses fill the items and react in onItemSelected, while
 * selectItem only stores the selection. Showing the submenu's UI layer cancels the controls'
 * auto-hide and hiding it schedules auto-hide again, through the listener, until release drops the
 * listener.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.MenuIconProvider;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;

import java.util.List;

/**
 * A settings submenu: its items, the selected one and the visibility of its icon. The controls
 * stay up while it is open.
 */
public abstract class SubmenuViewModel<T> extends ControlsAwareViewModel implements MenuIconProvider {
    protected final MutableLiveData<List<T>> items = new MutableLiveData<>();
    protected final MutableLiveData<T> selectedItem = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> menuIconVisible = new MutableLiveData<>();
    private final UiGroup uiGroup;
    private UserInteractionListener userInteractionListener;

    public SubmenuViewModel(@NonNull ControlsEventDispatcher controlsEventDispatcher, UiGroup uiGroup,
                            UserInteractionListener userInteractionListener) {
        super(controlsEventDispatcher);
        this.uiGroup = uiGroup;
        this.userInteractionListener = userInteractionListener;
    }

    @Override
    public UiGroup getUiGroup() {
        return uiGroup;
    }

    public LiveData<List<T>> getItemList() {
        return items;
    }

    public LiveData<T> getCurrentlySelectedItem() {
        return selectedItem;
    }

    /**
     * Takes Object so callers holding a wildcard-typed submenu can pass an item back. The cast is
     * unchecked, so a wrong type fails only when a reader uses the value as T. Does not call
     * onItemSelected.
     */
    @SuppressWarnings("unchecked")
    public void selectItem(Object item) {
        selectedItem.setValue((T) item);
    }

    public abstract void onItemSelected(T item);

    @Override
    public void setUiLayerVisibility(Boolean isVisible) {
        super.setUiLayerVisibility(isVisible);
        if (userInteractionListener != null) {
            // A null visibility counts as hidden and schedules auto-hide.
            if (isVisible != null && isVisible) {
                userInteractionListener.cancelAutoHide();
            } else {
                userInteractionListener.scheduleAutoHide();
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // After release, layer changes no longer touch auto-hide.
        userInteractionListener = null;
    }
}
