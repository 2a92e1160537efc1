/*
 * Declares no methods; the On…Listener callback interfaces extend it so they share one common
 * type.
 */
package com.jwplayer.pub.api.events;

public interface EventListener {
}
