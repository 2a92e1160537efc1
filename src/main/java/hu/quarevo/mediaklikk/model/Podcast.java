/*
 * Parcelable model of one podcast episode, built either from an API model object or from a GraphQL
 * TPodcast fragment. The two constructors fill different fields: the API path sets the gemius
 * fields, the fragment path sets categoryId and channelColor, and the rest keep Java defaults.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import hu.quarevo.mediaklikk.fragment.TPodcast;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.util.Date;

import org.threeten.bp.LocalDateTime;

public class Podcast implements Parcelable {

    private String id;
    private String title;
    private String description;
    private int duration;
    private String thumbnail;
    private String audioStream;
    private LocalDateTime created;
    private Date start;
    private Date end;
    private String categoryId;
    private String gemiusSeries;
    private String gemiusTipology;
    private String gemiusTitle;
    private int channelColor;

    public Podcast(hu.quarevo.mediaklikk.api_23.model.Podcast podcastItem) {
        id = podcastItem.getId();
        title = podcastItem.getTitle();
        description = podcastItem.getDescription();
        // A missing image leaves thumbnail null instead of throwing.
        thumbnail = podcastItem.getImage() == null ? null : podcastItem.getImage().getUrl();
        audioStream = podcastItem.getStreamUrl();
        duration = podcastItem.getLength();
        created = podcastItem.getPublicationDate();
        // Without gemius data these fields stay null, and getGemiusTitle falls back to the title.
        if (podcastItem.getGemius() != null) {
            gemiusTitle = podcastItem.getGemius().getTitle();
            gemiusSeries = podcastItem.getGemius().getSeries();
            gemiusTipology = podcastItem.getGemius().getTipology();
        }
    }

    public Podcast(TPodcast podcastItem) {
        id = podcastItem.id();
        title = podcastItem.title();
        description = podcastItem.body();
        thumbnail = podcastItem.image();
        audioStream = podcastItem.audioStream();
        duration = podcastItem.length() != null ? podcastItem.length() : 0;
        created = DateUtils.parseGQLDate(podcastItem.pubDate());
        categoryId = podcastItem.category().id();
        // category() must be non-null and its color a string Color.parseColor accepts, such as
        // "#FF0000"; otherwise this constructor throws.
        channelColor = Color.parseColor(podcastItem.category().color());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDurationText() {
        return Video.getDurationText(duration);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAudioStream() {
        return audioStream;
    }

    public LocalDateTime getCreated() {
        return created;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getChannelColor() {
        return channelColor;
    }

    public String getGemiusSeries() {
        return gemiusSeries;
    }

    public String getGemiusTipology() {
        return gemiusTipology;
    }

    public String getGemiusTitle() {
        // The title stands in when no gemius title was set, as on every object built from a
        // TPodcast.
        return gemiusTitle == null ? getTitle() : gemiusTitle;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    protected Podcast(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        duration = in.readInt();
        thumbnail = in.readString();
        audioStream = in.readString();
        // -1 marks a created date that was null when writeToParcel ran.
        long epochMillis = in.readLong();
        created = epochMillis == -1 ? null : DateUtils.fromEpochMillis(epochMillis);
        categoryId = in.readString();
        gemiusSeries = in.readString();
        gemiusTipology = in.readString();
        gemiusTitle = in.readString();
        channelColor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since a Parcel holds values
        // without names.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeString(thumbnail);
        dest.writeString(audioStream);
        // created is stored as epoch milliseconds through DateUtils, with -1 standing for null.
        dest.writeLong(created == null ? -1 : DateUtils.toEpochMillis(created));
        dest.writeString(categoryId);
        dest.writeString(gemiusSeries);
        dest.writeString(gemiusTipology);
        dest.writeString(gemiusTitle);
        dest.writeInt(channelColor);
    }

    /**
     * Required by the Parcelable contract. The platform uses it to rebuild Podcast objects and
     * arrays from a Parcel.
     */
    public static final Creator<Podcast> CREATOR = new Creator<Podcast>() {
        @Override
        public Podcast createFromParcel(Parcel in) {
            return new Podcast(in);
        }

        @Override
        public Podcast[] newArray(int size) {
            return new Podcast[size];
        }
    };
}
