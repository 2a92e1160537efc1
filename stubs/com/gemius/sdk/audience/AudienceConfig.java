// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk.audience;

public class AudienceConfig {

    private static final AudienceConfig singleton = new AudienceConfig();

    private String hitCollectorHost;
    private String scriptIdentifier;

    public static AudienceConfig getSingleton() {
        return singleton;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        this.hitCollectorHost = hitCollectorHost;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }
}
