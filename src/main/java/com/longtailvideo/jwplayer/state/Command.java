/*
 * Bundle of a script command string, a debug-output flag and the license features it uses, held in
 * final fields. Only code in this package can create one, and passing no features gives an empty
 * array.
 */
package com.longtailvideo.jwplayer.state;

import com.longtailvideo.jwplayer.licensing.LicenseFeature;

/**
 * A command value object.
 */
public final class Command {
    public final String command;
    public final LicenseFeature[] sdkFeatures;
    public final boolean debugOutput;

    Command(String command, boolean debugOutput, LicenseFeature...sdkFeatures) {
        this.command = command;
        this.sdkFeatures = sdkFeatures;
        this.debugOutput = debugOutput;
    }
}
