/*
 * Builds an IMA config that carries a list of AdBreak entries, copied from the builder's public
 * schedule field. For Parcel transport the whole object is written as one JSON string made by the
 * shared AdvertisingJsonHelper. CREATOR parses that string back through the same helper and casts
 * the result. So the round trip keeps only what the helper writes and reads, and a JSON parse
 * error yields null instead of an exception.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingJsonHelper;
import com.jwplayer.api.json.helpers.provider.AdvertisingJsonHelperProvider;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithSchedule;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import org.json.JSONException;

public final class ImaScheduledConfig extends ImaAdvertisingConfig implements Parcelable, AdvertisingWithSchedule {
    private final List<AdBreak> schedule;

    /**
     * Represents configuration settings for IMA advertising with a schedule
     * @param builder a builder responsible for constructing configuration settings
     */
    private ImaScheduledConfig(ImaScheduledConfigBuilder builder) {
        super(builder);
        // Stores the builder's list reference without copying it, so later edits through the
        // builder's public field show up in getSchedule.
        schedule = builder.schedule;
    }

    /**
     * Returns the list of ad schedules
     * @return list of JW AdBreak
     */
    @Override
    public List<AdBreak> getSchedule() {
        return schedule;
    }

    public static final Parcelable.Creator<ImaScheduledConfig> CREATOR = new Parcelable.Creator<ImaScheduledConfig>() {
        public ImaScheduledConfig createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public ImaScheduledConfig[] newArray(int size) {
            return new ImaScheduledConfig[size];
        }

        private ImaScheduledConfig readFromParcel(Parcel in) {
            AdvertisingJsonHelper helper = AdvertisingJsonHelperProvider.getAdvertisingJsonHelper();
            ImaScheduledConfig config = null;
            try {
                // The cast assumes the helper rebuilds this same type from the JSON written by
                // writeToParcel; any other config type here throws ClassCastException, which is
                // not caught.
                config = (ImaScheduledConfig) helper.parseJson(in.readString());
            } catch (JSONException e) {
                // On malformed JSON the stack trace is printed and null is returned to the Parcel
                // reader.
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
        // Ignores flags; the parcel holds a single string, so createFromParcel must read exactly
        // one string back.
        out.writeString(AdvertisingJsonHelperProvider.getAdvertisingJsonHelper().toJson(this).toString());
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshalled representation
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    /**
     * Builder used to construct a {@link ImaScheduledConfig}
     */
    public static final class ImaScheduledConfigBuilder extends ImaAdvertisingConfigBuilder {

        /**
         * Public and read directly by the private constructor; it stays null unless a caller
         * assigns it.
         */
        public List<AdBreak> schedule;

        public ImaScheduledConfigBuilder() {
            super();
            adClient(AdClient.IMA);
        }

        /**
         * Sets an instance of IMA SDK settings
         * @param imaSdkSettings A {@link AdRequestConfig} instance
         * @return A builder that extends {@link ImaAdvertisingConfigBuilder};
         */
        public ImaScheduledConfigBuilder withImaSdkSettings(AdRequestConfig imaSdkSettings) {
            // Returns the concrete builder type, so callers can keep chaining
            // ImaScheduledConfigBuilder-specific calls. setImaSdkSettings returns only the base
            // builder type.
            super.setImaSdkSettings(imaSdkSettings);
            return this;
        }

        /**
         * Sets an instance of IMA SDK settings
         * @param imaSdkSettings A {@link AdRequestConfig} instance
         * @return The instance of this builder with IMA settings
         */
        @Override
        public ImaAdvertisingConfigBuilder setImaSdkSettings(AdRequestConfig imaSdkSettings) {
            super.setImaSdkSettings(imaSdkSettings);
            return this;
        }

        /**
         * Builds an instance of {@link ImaScheduledConfig} with the current data.
         *
         * @return the new instance of ImaScheduledConfig.
         */
        @Override
        public AdvertisingConfig build() {
            // Each call makes a new config, but all of them share the one schedule list held by
            // this builder.
            return new ImaScheduledConfig(this);
        }
    }
}
