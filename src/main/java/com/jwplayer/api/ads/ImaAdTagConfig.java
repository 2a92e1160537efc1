/*
 * Builds an IMA config that holds a single ad tag string. The tag comes from the builder's public
 * adTag field, and the IMA SDK settings are inherited from ImaAdvertisingConfig. As with the other
 * configs, writeToParcel stores one JSON string from AdvertisingJsonHelper. CREATOR parses that
 * string and casts it back to this type, returning null if the JSON cannot be parsed.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingJsonHelper;
import com.jwplayer.api.json.helpers.provider.AdvertisingJsonHelperProvider;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;

/**
 * Represents ad tag configuration settings for IMA advertising
 */
public final class ImaAdTagConfig extends ImaAdvertisingConfig implements Parcelable {
    public final String adTag;

    /**
     * Creates an IMA AdTag Config object
     * @param builder A builder responsible for constructing the ImaAdTagConfig
     */
    private ImaAdTagConfig(ImaAdTagConfigBuilder builder) {
        super(builder);
        // Copied as given; adTag stays null if the builder field was never assigned, since nothing
        // checks it.
        this.adTag = builder.adTag;
    }

    /**
     * Flattens this object in to a Parcel
     * @param out The Parcel in which the object should be written
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole object, including inherited fields, is written only as the helper's JSON, so
        // the parcel holds just one string.
        out.writeString(AdvertisingJsonHelperProvider.getAdvertisingJsonHelper().toJson(this).toString());
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshalled representation
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Builder used to construct a {@link ImaAdTagConfig}
     */
    public static final class ImaAdTagConfigBuilder extends ImaAdvertisingConfigBuilder {
        /**
         * Public, with no setter; callers assign it directly before calling build.
         */
        public String adTag;

        public ImaAdTagConfigBuilder() {
            super();
            // Sets the client to IMA again, even though the superclass constructor already did so.
            adClient(AdClient.IMA);
        }

        /**
         * Sets an instance of {@link AdRequestConfig}
         * @param imaSdkSettings A {@link AdRequestConfig} instance
         * @return A builder that extends {@link ImaAdvertisingConfigBuilder}
         */
        public ImaAdTagConfigBuilder withImaSdkSettings(AdRequestConfig imaSdkSettings) {
            // Returns ImaAdTagConfigBuilder so chained calls keep the concrete type, unlike
            // setImaSdkSettings, which returns the base builder.
            super.setImaSdkSettings(imaSdkSettings);
            return this;
        }

        /**
         * Sets an instance of {@link AdRequestConfig}
         * @param imaSdkSettings A {@link AdRequestConfig} instance
         * @return A builder that extends {@link ImaAdvertisingConfigBuilder}
         */
        @Override
        public ImaAdvertisingConfigBuilder setImaSdkSettings(AdRequestConfig imaSdkSettings) {
            // Overridden only to delegate; the returned object is still this builder, so a cast
            // back to ImaAdTagConfigBuilder succeeds.
            super.setImaSdkSettings(imaSdkSettings);
            return this;
        }

        /**
         * Builds an instance of {@link ImaAdTagConfig} with the current data.
         *
         * @return the new instance of ImaAdTagConfig.
         */
        @Override
        public AdvertisingConfig build() {
            // Returns the base type, so callers cast to ImaAdTagConfig to read adTag.
            return new ImaAdTagConfig(this);
        }
    }

    public static final Parcelable.Creator<ImaAdTagConfig> CREATOR = new Parcelable.Creator<ImaAdTagConfig>() {
        public ImaAdTagConfig createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public ImaAdTagConfig[] newArray(int size) {
            return new ImaAdTagConfig[size];
        }

        private ImaAdTagConfig readFromParcel(Parcel in) {
            AdvertisingJsonHelper helper = AdvertisingJsonHelperProvider.getAdvertisingJsonHelper();
            ImaAdTagConfig config = null;
            try {
                // The helper must produce an ImaAdTagConfig for this JSON; otherwise the cast
                // throws ClassCastException, which is not caught here.
                config = (ImaAdTagConfig) helper.parseJson(in.readString());
            } catch (JSONException e) {
                // Malformed JSON is printed and null is returned, so createFromParcel can yield
                // null.
                e.printStackTrace();
            }
            return config;
        }
    };
}
