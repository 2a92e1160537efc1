/*
 * Lists companion resource types; HTML is the only one.
 */
package com.jwplayer.pub.api.media.ads;

public enum AdCompanionType {
    HTML
}
