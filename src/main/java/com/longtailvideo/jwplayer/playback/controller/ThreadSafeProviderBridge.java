/*
 * Exposes a MediaProvider to JS through a WebView JavaScript interface and moves work onto one
 * Handler thread. Commands with no return value are posted to the handler and return at once, so
 * they run later and in the order they were posted. Most getters read the target directly on the
 * calling thread. getWebTickData instead blocks until the handler thread has produced the tick
 * JSON. Registering the interface is also posted, so JS cannot reach the bridge before that posted
 * task has run.
 */
package com.longtailvideo.jwplayer.playback.controller;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.player.ExoPlayerController;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * <p>A wrapper for MediaProviders which will delegate all the calls to the original media provider
 * on the specified handler thread. This is necessary to allow thread-safe communication between
 * components running on the main thread and others (like playback thread).</p>
 *
 */
public final class ThreadSafeProviderBridge implements MediaProvider {

    private final MediaProvider target;
    private final Handler handler;

    /**
     * @param backgroundHandler thread to dispatch calls on
     * @param target            MediaProvider to wrap
     * @param providerIndex     index used in the name of the JS interface
     * @param webView           target WebView for exposing {@link JavascriptInterface}
     */
    public ThreadSafeProviderBridge(
            Handler backgroundHandler,
            MediaProvider target,
            int providerIndex,
            WebView webView) {
        this.handler = backgroundHandler;
        this.target = target;
        // Posted instead of called inline, so the interface is added on the main thread after
        // construction returns.
        new Handler(webView.getContext().getMainLooper()).post(() -> {
            // The JS name includes the index so that several bridges can coexist: index 2 is
            // exposed as exoPlayerProvider2.
            webView.addJavascriptInterface(
                    ThreadSafeProviderBridge.this,
                    "exoPlayerProvider" + providerIndex);
        });
    }

    @Override
    @JavascriptInterface
    public final void init(String metadata, String sessionId, int playlistItemIndex) {
        handler.post(() -> target.init(metadata, sessionId, playlistItemIndex));
    }

    @Override
    @JavascriptInterface
    public final void setSource(String url, String mediaType, String metadata, float startPosition, boolean preload, float playbackRate) {
        // Returns before the source is set; later posted calls such as play run after it because
        // the handler processes posts in order.
        handler.post(() -> target.setSource(url, mediaType, metadata, startPosition, preload, playbackRate));
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        // Unlike the setters, this reads the target on whatever thread JS calls from and is not
        // posted to the handler.
        return target.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        handler.post(() -> target.setCurrentAudioTrack(index));
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return target.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return target.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int quality) {
        handler.post(() -> target.setCurrentQuality(quality));
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return target.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void play() {
        handler.post(target::play);
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        handler.post(target::pause);
    }

    @Override
    @JavascriptInterface
    public final void load() {
        handler.post(target::load);
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        handler.post(target::stop);
    }

    @Override
    @JavascriptInterface
    public final void seek(float time) {
        handler.post(() -> target.seek(time));
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean state) {
        handler.post(() -> target.mute(state));
    }

    @Override
    @JavascriptInterface
    public final void volume(float volume) {
        handler.post(() -> target.volume(volume));
    }

    /**
     * Returns whether the media provider supports a media source
     *
     * @param encodedMediaSource the media source as a stringified json
     * @return true if the provider can parse the content, false otherwise
     */
    @Override
    @JavascriptInterface
    public final boolean supports(String encodedMediaSource) {
        return target.supports(encodedMediaSource);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        handler.post(() -> target.setPlaybackRate(rate));
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return target.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return target.getDurationJS();
    }

    @Override
    public final ExoPlayerController getPlayerState() {
        // Always null; the bridge does not expose any player state.
        return null;
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return target.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return target.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        // The only getter that waits for the handler thread, so the tick JSON is produced in order
        // with earlier posted commands.
        return executeAndWait(target::getWebTickData);
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return target.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final void destroy() {
        // Queued behind any commands still pending, so those run before the target is destroyed.
        handler.post(() -> target.destroy());
    }

    @Override
    public final void setLocale(Locale locale) {
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return target.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String providerId) {
        handler.post(() -> target.setProviderId(providerId));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        handler.post(() -> target.setSubtitlesTrack(index));
    }

    /**
     * Posts the supplier to the handler and blocks the caller until it has run. The one-element
     * array carries the result out of the lambda, and the latch set to 1 is counted down after the
     * value is written. If the wait is interrupted, the stack trace is printed and the current
     * contents of result[0] are returned, which may be null.
     */
    private String executeAndWait(ResultSupplier executor) {
        final String[] result = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> {
            result[0] = executor.execute();
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * A String-returning task handed to executeAndWait.
     */
    interface ResultSupplier {
        String execute();
    }

}
