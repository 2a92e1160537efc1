/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.jwplayer.pub.api.license;

public final class LicenseUtil {
}
