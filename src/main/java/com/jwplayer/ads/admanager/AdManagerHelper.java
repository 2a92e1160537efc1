/*
 * An empty class, with no state and no methods of its own.
 */
package com.jwplayer.ads.admanager;

public final class AdManagerHelper {
}
