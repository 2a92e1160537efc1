/*
 * An empty class that holds no fields and offers no behaviour.
 */
package com.jwplayer.ads.factory;

public final class AdsLoaderFactory {
}
