/*
 * Declares an empty final utility class with no members.
 */
package com.jwplayer.ui.util;

public final class UiHelpers {
}
