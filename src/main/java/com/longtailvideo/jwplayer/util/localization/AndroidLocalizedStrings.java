/*
 * Supplies the player's user-visible strings from Android string resources through the given
 * Context, one resource per method, so text follows the Context's current resource configuration.
 * The exception is languageTag, which reads the JVM default locale rather than the Context.
 * PlayerConfigUtil.buildConfigJson sends that tag as the config's language.
 */
package com.longtailvideo.jwplayer.util.localization;

import android.content.Context;

import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.Locale;

public final class AndroidLocalizedStrings implements LocalizedStrings {
    /**
     * Held for the object's lifetime. Every getter reads through it on each call, so nothing is
     * cached.
     */
    private final Context context;

    public AndroidLocalizedStrings(Context context) {
        this.context = context;
    }

    @Override
    public final String getNextUpText() {
        // getString with no format arguments returns the resource text as stored, so any
        // placeholders are left for the caller to fill.
        return this.context.getString(R.string.jwplayer_next_up);
    }

    @Override
    public final String getNextUpCountdownText() {
        return this.context.getString(R.string.jwplayer_next_up_countdown);
    }

    @Override
    public final String getAutoQualityText() {
        return this.context.getString(R.string.jwplayer_auto);
    }

    @Override
    public final String getCaptionsOffLabel() {
        return this.context.getString(R.string.jwplayer_off);
    }

    @Override
    public final String getDefaultCaptionTrackTitle() {
        return this.context.getString(R.string.jwplayer_unknown_cc);
    }

    @Override
    public final String unknownAudioTrack() {
        return this.context.getString(R.string.jwplayer_unknown_audiotrack);
    }

    @Override
    public final String elapsed() {
        return this.context.getString(R.string.jwplayer_elapsed);
    }

    @Override
    public final String remaining() {
        return this.context.getString(R.string.jwplayer_remaining);
    }

    /**
     * Singular and plural unit labels come from separate resources, so the caller picks the form
     * by count.
     */
    @Override
    public final String getHour() {
        return this.context.getString(R.string.jwplayer_hour);
    }

    @Override
    public final String getHours() {
        return this.context.getString(R.string.jwplayer_hours);
    }

    @Override
    public final String getMinute() {
        return this.context.getString(R.string.jwplayer_minute);
    }

    @Override
    public final String getMinutes() {
        return this.context.getString(R.string.jwplayer_minutes);
    }

    @Override
    public final String getSecond() {
        return this.context.getString(R.string.jwplayer_second);
    }

    @Override
    public final String getSeconds() {
        return this.context.getString(R.string.jwplayer_seconds);
    }

    @Override
    public final String languageTag() {
        // Default locale as a BCP 47 tag, e.g. English in the United States gives en-US; this can
        // differ from the locale the Context's resources use.
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public final String adXofY() {
        return this.context.getString(R.string.jwplayer_advertising_ad_x_of_y);
    }

    @Override
    public final String adRemainingTime() {
        return this.context.getString(R.string.jwplayer_advertising_remaining_time);
    }

    @Override
    public final String loadingAd() {
        return this.context.getString(R.string.jwplayer_advertising_loading_ad);
    }

    @Override
    public final String adDefault() {
        return this.context.getString(R.string.jwplayer_advertising_ad_default);
    }

    @Override
    public final String skipMessage() {
        return this.context.getString(R.string.jwplayer_advertising_skip_message);
    }

    @Override
    public final String skipText() {
        return this.context.getString(R.string.jwplayer_advertising_skip_text);
    }

    @Override
    public final String getDownloadCompleteMessage() {
        return this.context.getString(R.string.jwplayer_download_complete);
    }

    @Override
    public final String getDownloadFailedMessage() {
        return this.context.getString(R.string.jwplayer_download_failed);
    }
}
