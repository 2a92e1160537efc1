/*
 * Builds an advertising config for the IMA_DAI client that holds DAI settings and IMA SDK request
 * settings. Both values are copied from public builder fields, because the builder has no setters
 * for them. It extends AdvertisingConfig directly, not the IMA base class. Parceling matches the
 * other configs: a JSON string from AdvertisingJsonHelper goes out, and the same helper parses and
 * casts it on the way back in.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingJsonHelper;
import com.jwplayer.api.json.helpers.provider.AdvertisingJsonHelperProvider;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONException;

public final class ImaDaiConfig extends AdvertisingConfig implements Parcelable {
    public final ImaDaiSettings imaDaiSettings;
    public final AdRequestConfig imaSdkSettings;

    private ImaDaiConfig(ImaDaiConfigBuilder builder) {
        super(builder);
        this.imaDaiSettings = builder.imaDaiSettings;
        // Stored as given; either value may be null if the builder field was never assigned.
        this.imaSdkSettings = builder.imaSdkSettings;
    }

    public static final Parcelable.Creator<ImaDaiConfig> CREATOR = new Parcelable.Creator<ImaDaiConfig>() {
        public ImaDaiConfig createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public ImaDaiConfig[] newArray(int size) {
            return new ImaDaiConfig[size];
        }

        private ImaDaiConfig readFromParcel(Parcel in) {
            AdvertisingJsonHelper helper = AdvertisingJsonHelperProvider.getAdvertisingJsonHelper();
            ImaDaiConfig config = null;
            try {
                // The cast requires the helper to rebuild an ImaDaiConfig from this JSON; a
                // different config type throws ClassCastException here.
                config = (ImaDaiConfig) helper.parseJson(in.readString());
            } catch (JSONException e) {
                // A JSON parse failure is only printed, and the reader receives null.
                e.printStackTrace();
            }
            return config;
        }
    };

    /**
     * Flattens this object in to a Parcel
     * @param out The Parcel in which the object should be written
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The full state crosses the Parcel as one string, so any field the helper does not
        // serialize is lost on the receiving side.
        out.writeString(AdvertisingJsonHelperProvider.getAdvertisingJsonHelper().toJson(this).toString());
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshalled representation
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builder used to construct a {@link ImaDaiConfig}
     */
    public static final class ImaDaiConfigBuilder extends Builder {
        /**
         * Public fields are the only way to supply these values; build copies whatever they hold
         * at that moment.
         */
        public ImaDaiSettings imaDaiSettings;
        public AdRequestConfig imaSdkSettings;

        public ImaDaiConfigBuilder() {
            super();
            // Fixes the client to IMA_DAI before any other builder call.
            adClient(AdClient.IMA_DAI);
        }

        /**
         * Builds an instance of {@link ImaDaiConfig} with the current data.
         *
         * @return a new instance of ImaDaiConfig
         */
        @Override
        public AdvertisingConfig build() {
            return new ImaDaiConfig(this);
        }
    }
}
