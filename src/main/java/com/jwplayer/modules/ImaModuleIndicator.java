package com.jwplayer.modules;

/**
 * Present when the IMA advertising module is part of the build; FeatureModule.IMA looks it up.
 */
public final class ImaModuleIndicator {
}
