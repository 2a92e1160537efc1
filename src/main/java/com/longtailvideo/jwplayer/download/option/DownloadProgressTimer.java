/*
 * Reports one download's percentage to the listener every 500 ms until it is cancelled.
 */
package com.longtailvideo.jwplayer.download.option;

import android.os.CountDownTimer;

import androidx.media3.exoplayer.offline.Download;

import com.jwplayer.pub.api.offline.MediaDownloadResultListener;

public final class DownloadProgressTimer extends CountDownTimer {
    private Download download;
    private MediaDownloadResultListener listener;

    public DownloadProgressTimer(Download download, MediaDownloadResultListener listener) {
        // Emit status updates forever
        super(Long.MAX_VALUE, 500);
        this.download = download;
        this.listener = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // If either reference is null, the timer stops itself and drops both, so a cleared timer
        // never reports again.
        if (download != null && listener != null) {
            listener.onDownloadUpdate(download.request.id, download.getPercentDownloaded());
        }
        else {
            cancel();
            listener = null;
            download = null;
        }
    }

    @Override
    public final void onFinish() {
        // Reached only after Long.MAX_VALUE ms, so in practice cancel() is what ends the timer.
        download = null;
        listener = null;
    }
}
