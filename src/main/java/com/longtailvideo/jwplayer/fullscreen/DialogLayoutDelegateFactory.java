/*
 * Declares no members; FullscreenHandlerFactory takes an instance in its constructor.
 */
package com.longtailvideo.jwplayer.fullscreen;

public final class DialogLayoutDelegateFactory {
}
