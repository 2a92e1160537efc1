/*
 * Fetches an offline Widevine license for one DRM format on a background thread and reports the
 * outcome on the main thread. doInBackground runs the blocking download and stores either the key
 * set id or the exception. onPostExecute then calls exactly one of the callback's methods, while
 * onCancelled reports an InterruptedException instead.
 */
package com.longtailvideo.jwplayer.download.license;

import android.os.AsyncTask;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class LicenseFetchTask extends AsyncTask<Void,Void,Void> {
    private final LicenseCallback listener;
    private final DataSource.Factory dataSourceFactory;
    private final Format format;
    private byte[] keySetId;
    private DrmSession.DrmSessionException exception;
    private final MediaItem.DrmConfiguration drmConfiguration;

    public LicenseFetchTask(Format format, MediaItem.DrmConfiguration drmConfiguration, DataSource.Factory dataSourceFactory, LicenseCallback listener) {
        this.format = format;
        this.drmConfiguration = drmConfiguration;
        this.dataSourceFactory = dataSourceFactory;
        this.listener = listener;
    }

    private Void downloadLicense() {
        // The license URL, the forced-default flag and the request headers come from the media
        // item's DRM configuration, so licenseUri must be non-null here.
        OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                drmConfiguration.licenseUri.toString(),
                drmConfiguration.forceDefaultLicenseUri,
                dataSourceFactory,
                drmConfiguration.licenseRequestHeaders,
                new DrmSessionEventListener.EventDispatcher()
                );

        try {
            keySetId = offlineLicenseHelper.downloadLicense(format);
        }
        catch (DrmSession.DrmSessionException e) {
            // Only DrmSessionException is caught and kept; keySetId stays null in that case.
            exception = e;
        }
        finally {
            // Released in every outcome, so the helper's DRM resources do not outlive this call.
            offlineLicenseHelper.release();
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        listener.onError(new InterruptedException("Offline license download was interrupted"));
    }

    @Override
    protected void onPostExecute(final Void nothing) {
        if (exception != null) {
            listener.onError(exception);
        }
        else {
            listener.onKeysReceived(keySetId);
        }
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        return downloadLicense();
    }
}
