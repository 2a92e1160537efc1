/*
 * Performs the Widevine DRM network requests for the player as plain HTTP POSTs. Provisioning
 * requests carry their payload in the query string. Key requests send the payload as the body to
 * the license server named by the request, or to the proxy URL given at construction. That proxy
 * URL is the only state written to and read from a Parcel, so the callback can be passed between
 * components.
 */
package hu.quarevo.mediaklikk.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import com.jwplayer.pub.api.media.drm.MediaDrmCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public class WidevineMediaDrmCallback implements MediaDrmCallback {

    private String drmProxyUrl;

    public WidevineMediaDrmCallback(String drmProxyUrl){
        this.drmProxyUrl = drmProxyUrl;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws IOException {
        // The provisioning data is turned into a string with the platform's default charset and
        // appended as a query parameter, so this POST is sent without a body.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        return executePost(url, null, null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws IOException {
        String url = request.getLicenseServerUrl();
        // Falls back to the stored proxy URL when the key request names no license server (null or
        // empty).
        if (TextUtils.isEmpty(url)) url = drmProxyUrl;

        return executePost(url, request.getData(), null);
    }

    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties) throws IOException {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body to write.
            urlConnection.setDoOutput(data != null);
            urlConnection.setDoInput(true);
            if (requestProperties != null) {
                for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                    urlConnection.setRequestProperty(requestProperty.getKey(), requestProperty.getValue());
                }
            }
            // Write the request body, if there is one.
            if (data != null) {
                OutputStream out = urlConnection.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            // Read and return the response body.
            if(urlConnection.getResponseCode() < 400){
                InputStream inputStream = urlConnection.getInputStream();
                try {
                    return Util.toByteArray(inputStream);
                } finally {
                    inputStream.close();
                }
            }
            throw new IOException("HTTP error status " + urlConnection.getResponseCode());

        } finally {
            // Runs on success and on every exception, so the connection is released whenever one
            // was opened.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    // Parcelling part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drmProxyUrl);
    }

    public void readFromParcel(Parcel source) {
        this.drmProxyUrl = source.readString();
    }

    public static final Parcelable.Creator<WidevineMediaDrmCallback> CREATOR = new Parcelable.Creator<WidevineMediaDrmCallback>() {
        @Override
        public WidevineMediaDrmCallback createFromParcel(Parcel source) {
            return new WidevineMediaDrmCallback(source);
        }

        @Override
        public WidevineMediaDrmCallback[] newArray(int size) {
            return new WidevineMediaDrmCallback[size];
        }
    };

    /**
     * Mirrors writeToParcel by reading back the single string it wrote.
     */
    protected WidevineMediaDrmCallback(Parcel in) {
        String drmProxyUrl = in.readString();
        this.drmProxyUrl = drmProxyUrl;
    }
}
