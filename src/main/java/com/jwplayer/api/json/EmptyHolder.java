/*
 * Declares an empty final class with no fields or methods.
 */
package com.jwplayer.api.json;

public final class EmptyHolder {
}
