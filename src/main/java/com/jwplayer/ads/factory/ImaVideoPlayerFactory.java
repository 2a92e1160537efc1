/*
 * An empty class that carries no state and declares no members.
 */
package com.jwplayer.ads.factory;

public final class ImaVideoPlayerFactory {
}
