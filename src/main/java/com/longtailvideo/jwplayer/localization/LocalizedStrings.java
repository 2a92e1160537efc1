/*
 * Declares the text getters the player reads for labels, time units, ad and download messages. It
 * holds no logic; each implementation decides the wording and language, and callers get strings
 * only through these methods.
 */
package com.longtailvideo.jwplayer.localization;

/**
 * The player's texts in the device language.
 */
public interface LocalizedStrings {
    String getNextUpText();

    String getNextUpCountdownText();

    String getAutoQualityText();

    String getCaptionsOffLabel();

    String getDefaultCaptionTrackTitle();

    String unknownAudioTrack();

    String elapsed();

    String remaining();

    String getHour();

    String getHours();

    String getMinute();

    String getMinutes();

    String getSecond();

    String getSeconds();

    String languageTag();

    String adXofY();

    String adRemainingTime();

    String loadingAd();

    String adDefault();

    String skipMessage();

    String skipText();

    String getDownloadCompleteMessage();

    String getDownloadFailedMessage();
}
