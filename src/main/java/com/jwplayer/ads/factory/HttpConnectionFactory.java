/*
 * Keeps the entitlements URL it is given as one final field, unchanged.
 */
package com.jwplayer.ads.factory;

public final class HttpConnectionFactory {
    public final String entitlementsUrl;

    public HttpConnectionFactory(String entitlementsUrl) {
        this.entitlementsUrl = entitlementsUrl;
    }
}
