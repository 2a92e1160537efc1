/*
 * Exposes a JavaScript interface through which web player code reports license details to native
 * code. storeKeyInformation turns the reported edition into a LicenseKey, validates it, stores it
 * on the shared WebScriptExecutor and then replays the setup command that CommandQueue held back,
 * so setup runs only once the key has arrived.
 */
package com.longtailvideo.jwplayer.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.state.WebScriptExecutor;
import com.longtailvideo.jwplayer.state.CommandQueue;
import com.longtailvideo.jwplayer.license.LicenseKey;
import com.longtailvideo.jwplayer.licensing.KeyEdition;
import com.longtailvideo.jwplayer.licensing.LicenseChecker;

import java.util.Arrays;
import java.util.Locale;

public final class InitializationBridge {
    private final Context context;
    private final WebScriptExecutor executor;

    public InitializationBridge(Context context, final WebView webView, Handler uiHandler, WebScriptExecutor executor) {
        this.context = context;
        this.executor = executor;
        // Registration is posted to the UI handler rather than done in place, so the interface
        // exists only after that posted task runs.
        uiHandler.post(() -> {
            webView.addJavascriptInterface(InitializationBridge.this, "InitializationHandler");
        });
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String webplayerVersion) {
    }

    @JavascriptInterface
    public final void storeKeyInformation(String keyEdition, String licenseToken, long licenseExpirationDate) {
        // An edition of ads in any letter case maps to LEGACY_ADS; any other value is upper-cased
        // and must name a KeyEdition constant or valueOf throws IllegalArgumentException, e.g.
        // "premium" becomes PREMIUM.
        KeyEdition editionEnum = KeyEdition.valueOf((keyEdition.toUpperCase(Locale.US).equals("ADS") ? KeyEdition.LEGACY_ADS.name() : keyEdition).toUpperCase(Locale.US));
        LicenseKey key = new LicenseKey(editionEnum, licenseToken, licenseExpirationDate);
        LicenseChecker.validateEdition(this.context, editionEnum, licenseExpirationDate);
        this.executor.sdkFeatureState = key;
        // Run the setup that was held back until the license information arrived.
        CommandQueue setupHandler = this.executor.pendingScripts;
        // The key is stored before the held command is replayed, and the command is then cleared
        // so a second key report does not repeat setup.
        if (setupHandler.currentCommand != null) {
            setupHandler.executor.execute(setupHandler.currentCommand.command, setupHandler.currentCommand.debugOutput, false, setupHandler.currentCommand.sdkFeatures);
            setupHandler.currentCommand = null;
        }
        if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(key.edition.name())) {
            Log.e("Important", this.context.getResources().getString(R.string.eos_console_message));
        }

        this.context.getResources().getString(R.string.amazon_sdk_notice);
    }
}
