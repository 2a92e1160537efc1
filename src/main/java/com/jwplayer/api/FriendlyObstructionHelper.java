/*
 * Declares an empty final class that has no fields or methods.
 */
package com.jwplayer.api;

public final class FriendlyObstructionHelper {
}
