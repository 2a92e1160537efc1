package com.longtailvideo.jwplayer.state;

import com.longtailvideo.jwplayer.licensing.LicenseFeature;

/**
 * Executes commands on a player.
 */
public abstract class JavascriptExecutor {
    /**
     * Executes the given command.
     */
    public abstract void execute(final String command,
                                 final boolean forceExecution,
                                 boolean delegateExecution,
                                 LicenseFeature... sdkFeaturesUsed);
}
