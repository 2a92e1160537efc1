/*
 * Keeps the named timed measurements that the event handler starts, along with the current item's
 * media id, and turns finished measurements and exceptions into pings. endMeasure stamps a
 * measurement's end time and passes it to sendPing. sendPing tags the ping with the media id
 * unless its type is already marked sent, and it marks "se" as sent the first time it passes
 * through. recordPlaybackError maps an exception's cause to a numeric code and builds an error
 * ping with a trimmed message.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker implements ErrorHandler {
    String mediaId;
    final Map<String, TimedPing> measurements;
    final AnalyticsReporter reporter;
    /**
     * sendPing skips any type mapped to TRUE. The MeasureKeys entries start out that way, so
     * raw-ttff never receives the id param.
     */
    private final Map<String, Boolean> sentTypes;

    public AnalyticsTracker(AnalyticsReporter analyticsReporter) {
        this.reporter = analyticsReporter;
        this.sentTypes = new HashMap<>();
        this.measurements = new HashMap<>();
        String[] strArr = MeasureKeys.keys;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            this.sentTypes.put(strArr[i], Boolean.TRUE);
        }
    }

    public final void endMeasure(String measureType) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        TimedPing timedPing = this.measurements.get(measureType);
        // A missing measurement is ignored, so ending one that was never started does nothing.
        if (timedPing != null) {
            timedPing.finish(elapsedRealtime);
            sendPing(timedPing);
        }
    }

    public final void sendPing(TimedPing timedPing) {
        String pingType = timedPing.getPingType();
        if (this.sentTypes.get(pingType) == null || !this.sentTypes.get(pingType).booleanValue()) {
            if (!TextUtils.isEmpty(this.mediaId)) {
                timedPing.putParam("id", this.mediaId);
            }
            if ("se".equals(pingType)) {
                this.sentTypes.put(pingType, Boolean.TRUE);
            }
        }
    }

    public final void recordPlaybackError(Exception exception) {
        Throwable cause = exception;
        if (exception instanceof ExoPlaybackException) {
            // For an ExoPlaybackException the code comes from the wrapped cause, while the message
            // search below still starts from the outer exception.
            cause = exception.getCause();
        }
        String message = exception.getMessage();
        // Use the first message found along the cause chain
        Throwable current = exception;
        while (message == null && current.getCause() != null) {
            current = current.getCause();
            message = current.getMessage();
        }
        int errorCode = -1;
        // Checks run top to bottom and the first match wins. InvalidResponseCodeException and
        // ParserException are both IOExceptions, yet they get 100 and 105 rather than 106. An
        // exception that matches nothing keeps -1.
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            errorCode = 100;
        } else if (cause instanceof ParserException) {
            errorCode = 105;
        } else if (cause instanceof IOException) {
            errorCode = 106;
        } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
            errorCode = 107;
        } else if (cause instanceof IllegalArgumentException) {
            errorCode = 108;
        }
        sendErrorPing("spe", errorCode, message);
    }

    final void sendErrorPing(String pingType, int errorCode, String errorMessage) {
        Ping ping = new Ping(pingType);
        // A null or empty message leaves out the sem param, while sec is always set.
        if (errorMessage != null && errorMessage.length() > 0) {
            if (errorMessage.startsWith("Error loading player: ")) {
                // Removes that 22-character prefix, then cuts the message to at most 64
                // characters; a 100-character message keeps its first 64.
                errorMessage = errorMessage.substring(22);
            }
            ping.putParam("sem", errorMessage.length() > 64 ? errorMessage.substring(0, 64) : errorMessage);
        }
        ping.putParam("sec", errorCode);
        if (!TextUtils.isEmpty(this.mediaId)) {
            ping.putParam("id", this.mediaId);
        }
    }

    @Override
    public final void handleException(Exception exception) {
        recordPlaybackError(exception);
    }
}
