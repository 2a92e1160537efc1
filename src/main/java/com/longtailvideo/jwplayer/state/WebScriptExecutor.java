/*
 * Runs JavaScript in a WebView on the main looper. While the player is not ready, blocking scripts
 * wait in pendingScripts. For key editions other than INVALID and FREE, a script is dropped if any
 * of its license features fails the check. WebPlayerController sets ready and flushes the queue on
 * READY.
 */
package com.longtailvideo.jwplayer.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.license.LicenseKey;
import com.longtailvideo.jwplayer.licensing.KeyEdition;
import com.longtailvideo.jwplayer.licensing.LicenseChecker;
import com.longtailvideo.jwplayer.licensing.LicenseFeature;

public final class WebScriptExecutor extends JavascriptExecutor {

    /**
     * Package-private; false until WebPlayerController.onReady, and set back to false by
     * loadConfig.
     */
    boolean ready;

    private final Context context;
    private final WebView webView;
    private final Handler mainHandler;
    /**
     * WebPlayerController.runWhenReady treats null here as not yet able to run scripts, and parks
     * the setup script instead.
     */
    public LicenseKey sdkFeatureState;

    public final CommandQueue pendingScripts;
    
    public WebScriptExecutor(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        mainHandler = new Handler(Looper.getMainLooper());
        pendingScripts = new CommandQueue(this);
    }

    @Override
    public final void execute(final String jsCode, final boolean debugOutput, boolean isBlocking, LicenseFeature... sdkFeatures) {

        if (!ready && isBlocking) {
            pendingScripts.queue.add(new Command(jsCode, debugOutput, sdkFeatures));
            return;
        }

        // INVALID and FREE editions skip the feature check entirely; any other edition must pass
        // every requested feature, or the script is dropped.
        KeyEdition keyEdition = sdkFeatureState.edition;
        if (keyEdition != KeyEdition.INVALID && keyEdition != KeyEdition.FREE) {
            for (LicenseFeature feature : sdkFeatures) {

                if (!LicenseChecker.checkFeature(context, feature, keyEdition)) {
                    return;
                }
            }
        }
        // The evaluation is posted to the main thread, where Android requires WebView calls to
        // run.
        mainHandler.post(() -> webView.evaluateJavascript(jsCode, null));
    }
}
