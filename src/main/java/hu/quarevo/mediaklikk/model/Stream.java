/*
 * Describes one stream by platform, language code and URL, and can be built from JSON, copied from
 * another Stream or passed through an Android Parcel. getDisplayLanguage turns the code into a
 * Hungarian label for display.
 */
package hu.quarevo.mediaklikk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Stream implements Parcelable {

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel parcel) {
            return new Stream(parcel);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };
    private String platform;
    private String language;
    private String url;

    /**
     * Each key is optional; a missing one leaves its field null.
     */
    public Stream(JSONObject json) throws JSONException {
        if (json != null) {
            if (json.has("platform")) {
                platform = json.getString("platform");
            }
            if (json.has("language")) {
                language = json.getString("language");
            }
            if (json.has("url")) {
                url = json.getString("url");
            }
        }
    }

    /**
     * Field-by-field copy, so setters called on the copy leave the source unchanged.
     */
    public Stream(Stream stream) {
        platform = stream.getPlatform();
        language = stream.getLanguage();
        url = stream.getUrl();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(language);
        dest.writeString(url);
    }

    /**
     * Private, so within this type only the CREATOR builds from a Parcel; fields are read in the
     * order writeToParcel writes them: platform, language, url.
     */
    private Stream(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        platform = in.readString();
        language = in.readString();
        url = in.readString();
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLanguage() {
        return language;
    }

    public String getDisplayLanguage() {
        // Maps known codes to fixed uppercase labels, e.g. "de" gives "NÉMET" and "mu" gives
        // "EREDETI"; any other code is returned unchanged.
        if (language.contentEquals("hu")) return "MAGYAR";
        if (language.contentEquals("fr")) return "FRANCIA";
        if (language.contentEquals("de")) return "NÉMET";
        if (language.contentEquals("en")) return "ANGOL";
        if (language.contentEquals("mu")) return "EREDETI";
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
