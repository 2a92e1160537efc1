/*
 * Lists five stream kinds as plain constants with no fields or methods.
 */
package com.jwplayer.ui.state;

public enum StreamType {
    LIVE,
    DVR,
    VOD,
    ADS,
    UNKNOWN
}
