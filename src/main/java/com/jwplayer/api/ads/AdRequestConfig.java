/*
 * Holds IMA SDK request settings as immutable public fields, all set once by the constructor. The
 * constructor does no validation, so null strings and any maxRedirects value pass through
 * unchanged. A Parcel holds the settings as one JSON string made by AdRequestConfigConverter, and
 * CREATOR rebuilds the object with a new converter. Each field survives the trip only if the
 * converter both writes and reads it.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdRequestConfigConverter;

import org.json.JSONException;

public class AdRequestConfig implements Parcelable {
    public final String sessionId;
    public final String ppid;
    public final int maxRedirects;
    public final String language;
    public final boolean doesRestrictToCustomPlayer;
    public final String playerType;
    public final String playerVersion;
    public final boolean autoPlayAdBreaks;
    public final boolean debugMode;

    public AdRequestConfig(String sessionId, String ppid, int maxRedirects, String language,
                           boolean doesRestrictToCustomPlayer, String playerType,
                           String playerVersion, boolean autoPlayAdBreaks, boolean debugMode) {
        this.sessionId = sessionId;
        this.ppid = ppid;
        this.maxRedirects = maxRedirects;
        this.language = language;
        this.doesRestrictToCustomPlayer = doesRestrictToCustomPlayer;
        this.playerType = playerType;
        this.playerVersion = playerVersion;
        this.autoPlayAdBreaks = autoPlayAdBreaks;
        this.debugMode = debugMode;
    }

    /**
     * Flattens this object in to a Parcel
     * @param out The Parcel in which the object should be written
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Creates a new converter on every write, so the converter keeps no state between writes.
        out.writeString((new AdRequestConfigConverter()).toJson(this).toString());
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshalled representation
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdRequestConfig> CREATOR = new Parcelable.Creator<AdRequestConfig>() {
        public AdRequestConfig createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public AdRequestConfig[] newArray(int size) {
            return new AdRequestConfig[size];
        }

        // Reading mirrors writeToParcel: one string from the parcel, parsed by a fresh converter.
        private AdRequestConfig readFromParcel(Parcel in) {
            AdRequestConfigConverter converter = new AdRequestConfigConverter();
            AdRequestConfig config = null;
            try {
                config = converter.parseJsonString(in.readString());
            } catch (JSONException e) {
                // If the string is not valid JSON, the error is printed and null is returned
                // instead of an AdRequestConfig.
                e.printStackTrace();
            }
            return config;
        }
    };
}
