package com.jwplayer.modules;

/**
 * Present when the casting module is part of the build; FeatureModule.CHROMECAST looks it up.
 */
public final class ChromecastModuleIndicator {
}
