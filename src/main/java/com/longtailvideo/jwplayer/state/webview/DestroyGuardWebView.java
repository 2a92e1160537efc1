/*
 * Extends WebView so that, once destroy has been called, each overridden script evaluation and
 * page load call is ignored instead of reaching the destroyed view. The flag is set only by
 * destroy and is never cleared, so the guard is permanent for the instance. Overscroll handling is
 * also replaced to do nothing.
 */
package com.longtailvideo.jwplayer.state.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

public final class DestroyGuardWebView extends WebView {
    private boolean destroyed;

    public DestroyGuardWebView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The flag is set only after super.destroy() returns, so calls made during destruction
        // itself still pass through.
        destroyed = true;
    }
    
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (!destroyed) {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!destroyed) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!destroyed) {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (!destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (!destroyed) {
            super.postUrl(url, postData);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Skips the superclass handling entirely and always reports that the overscroll limit was
        // not reached.
        return false;
    }
}
