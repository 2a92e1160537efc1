/*
 * Tracks the WebView child of the ad container through a hierarchy listener so that
 * ImaPlugin.destroy can remove it later.
 */
package com.jwplayer.ads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Listens to the hierarchy of the ad container and keeps the WebView added to it.
 */
public final class VisibilityController implements ViewGroup.OnHierarchyChangeListener {

    final ViewGroup adContainer;
    WebView webView;
    private final int androidApiVersion;

    public VisibilityController(ViewGroup viewGroup, int androidApiVersion) {
        this.androidApiVersion = androidApiVersion;
        adContainer = viewGroup;
        // Replaces any hierarchy listener the container already had, since a ViewGroup holds only
        // one.
        adContainer.setOnHierarchyChangeListener(this);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof WebView) {
            // On API level 16 the WebView is switched to a software layer.
            if (androidApiVersion == 16) {
                child.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.webView = (WebView) child;
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Only the tracked WebView clears the reference; other removed children leave it as it is.
        if (child == this.webView) {
            this.webView = null;
        }
    }

}
