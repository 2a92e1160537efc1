/*
 * Builds an ExtensibleFullscreenHandler for a player view that is shown through a dialog.
 * createHandler combines three delegates: system UI control over the dialog window, device
 * orientation, and a layout delegate. The layout delegate is picked by findContainerType, which
 * walks the view's parent chain looking first for a RecyclerView and then for a ListView. The
 * ViewFactory reaches only the dialog-based layout delegate, which is the fallback when neither
 * container is found.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.setup.ViewFactory;
import com.longtailvideo.jwplayer.util.ClassLookup;

public final class FullscreenHandlerFactory {
    private static final int WRONG_CONTAINER = 0;
    private static final int LIST_VIEW = 1;
    private static final int RECYCLER_VIEW = 2;

    private final ListViewDelegateFactory listViewDelegateFactory;
    private final RecyclerViewDelegateFactory recyclerViewDelegateFactory;
    private final DialogLayoutDelegateFactory dialogDelegateFactory;
    private final ViewFactory viewFactory;

    public FullscreenHandlerFactory(@NonNull ListViewDelegateFactory listViewLayoutDelegateFactory,
                                    @NonNull RecyclerViewDelegateFactory recyclerViewLayoutDelegateFactory,
                                    @NonNull DialogLayoutDelegateFactory dialogLayoutDelegateFactory,
                                    @NonNull ViewFactory viewFactory) {
        listViewDelegateFactory = listViewLayoutDelegateFactory;
        recyclerViewDelegateFactory = recyclerViewLayoutDelegateFactory;
        dialogDelegateFactory = dialogLayoutDelegateFactory;
        this.viewFactory = viewFactory;
    }

    @NonNull
    public ExtensibleFullscreenHandler createHandler(@NonNull final Activity activity,
                                                      @NonNull Handler handler,
                                                      @NonNull Lifecycle lifecycle,
                                                      @NonNull final View view,
                                                      @NonNull final Dialog dialog) {
        // The system UI delegate gets the decor view of the dialog's window, not the decor view of
        // the activity's window.
        SystemUiDelegate systemUiDelegate = new SystemUiDelegate(
                activity, lifecycle, handler,
                dialog.getWindow().getDecorView());
        DeviceOrientationDelegate deviceOrientationDelegate =
                new DeviceOrientationDelegate(activity, lifecycle, handler);

        LayoutDelegate layoutDelegate;
        // Example: a view whose parents are FrameLayout, then ListView, then RecyclerView yields
        // RECYCLER_VIEW, because the RecyclerView search runs first. Only WRONG_CONTAINER reaches
        // the default branch.
        switch (findContainerType(view)) {
            case RECYCLER_VIEW:
                // Only the RecyclerView delegate also receives the Handler.
                layoutDelegate = new RecyclerViewLayoutDelegate(view, handler, dialog);
                break;
            case LIST_VIEW:
                layoutDelegate = new ListViewLayoutDelegate(view, dialog);
                break;
            default:
                layoutDelegate = new DialogLayoutDelegate(view, dialog, viewFactory);
                break;
        }

        return new ExtensibleFullscreenHandler(layoutDelegate, deviceOrientationDelegate, systemUiDelegate);
    }

    /**
     * Scans every ancestor up to the root, once for each container type. A view with no parent
     * yields WRONG_CONTAINER.
     */
    private static int findContainerType(View view) {
        ViewParent parent = view.getParent();
        // RecyclerView is resolved by class name and matched with isInstance. When the lookup
        // returns null, the RecyclerView walk is skipped and only the ListView search runs.
        Class<?> recyclerViewCls = ClassLookup.loadFirstClass(
                "androidx.recyclerview.widget.RecyclerView",
                "androidx.recyclerview.widget.RecyclerView");
        // Find out if we're inside of a RecyclerView
        if (recyclerViewCls != null) {
            while (parent != null) {
                if (recyclerViewCls.isInstance(parent)) {
                    return RECYCLER_VIEW;
                }
                parent = parent.getParent();
            }
        }

        // Find out if we're inside of a ListView
        parent = view.getParent();
        // The second walk starts again from the direct parent. instanceof also matches ListView
        // subclasses.
        while (parent != null) {
            if (parent instanceof ListView) {
                return LIST_VIEW;
            }
            parent = parent.getParent();
        }
        return WRONG_CONTAINER;
    }
}
