/*
 * Lists two optional player feature modules, each with a readable feature name, a module name and
 * the fully qualified name of an indicator class. The public enabled flag is mutable, held per
 * constant, and not set here.
 */
package com.longtailvideo.jwplayer.util;

public enum FeatureModule {
    IMA("IMA advertising", "jwplayer-ima", "com.jwplayer.modules.ImaModuleIndicator"),
    CHROMECAST("Chromecast", "jwplayer-chromecast", "com.jwplayer.modules.ChromecastModuleIndicator");
    
    public boolean enabled;
    private final String featureName;
    private final String moduleName;
    public final String moduleIndicator;

    FeatureModule(String featureName, String moduleName, String moduleIndicator) {
        this.featureName = featureName;
        this.moduleName = moduleName;
        this.moduleIndicator = moduleIndicator;
    }

}
