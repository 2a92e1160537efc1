package com.jwplayer.ui.util;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.concurrent.TimeUnit;

/**
 * Utility class to help with formatting time.
 */
public final class TimeFormatter {
    /**
     * Formats time text for use in TextViews. Formats as MM:SS when no hour component,
     * and HH:MM:SS when hour is present.
     *
     * @param totalSeconds The total number of seconds
     * @return Formatted time string in the form "MM:SS" or "HH:MM:SS"
     */
    public static String formatTime(final double totalSeconds) {
        final long hours = TimeUnit.SECONDS.toHours((long) totalSeconds);
        final long minutes = TimeUnit.SECONDS.toMinutes((long) totalSeconds) - (hours * 60);
        final long seconds =
                (long) totalSeconds - (minutes * 60) - (
                        hours * 60 * 60);

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Formats time duration for use in TextViews. Lists the non-zero hours, minutes and
     * seconds, followed by the given text.
     *
     * @param totalSeconds The total number of seconds
     * @return Formatted time duration string, e.g. " 1 hour  5 minutes  " followed by the given text
     */
    public static String formatDuration(final int totalSeconds, final String timeSeparator, @NonNull final LocalizedStrings localizedStrings) {
        final String[] hoursMinutesSeconds = formatTime(totalSeconds).split(":");

        final boolean hasHours = hoursMinutesSeconds.length == 3;
        final int hours = hasHours ? Integer.parseInt(hoursMinutesSeconds[0]) : 0;
        final int minutes = Integer.parseInt(hoursMinutesSeconds[hasHours ? 1 : 0]);
        final int seconds = Integer.parseInt(hoursMinutesSeconds[hasHours ? 2 : 1]);

        final StringBuilder duration = new StringBuilder();

        if (hours > 0) {
            String hoursString = hours == 1 ? localizedStrings.getHour() : localizedStrings.getHours();
            duration.append(String.format(" %1$d %2$s ", hours, hoursString));
        }
        if (minutes > 0) {
            String minutesString = minutes == 1 ? localizedStrings.getMinute() : localizedStrings.getMinutes();
            duration.append(String.format(" %1$d %2$s ", minutes, minutesString));
        }
        if (seconds > 0) {
            String secondsString = seconds == 1 ? localizedStrings.getSecond() : localizedStrings.getSeconds();
            duration.append(String.format(" %1$d %2$s ", seconds, secondsString));
        }

        duration.append(" ").append(timeSeparator);

        return duration.toString();
    }
}
