/*
 * Holds one video's playback, metadata and analytics fields and carries them between Android
 * components as a Parcelable. It can be built from an API video item or from a GraphQL video
 * fragment, and each source fills a different subset of fields. Only the API path copies subtitles
 * and tags, while only the fragment path sets the HLS stream, the cover flag, the Chromecast image
 * and the channel color. The Parcel constructor and writeToParcel must read and write fields in
 * exactly the same order, including the two counted lists at the end.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import hu.quarevo.mediaklikk.api_23.model.Tag;
import hu.quarevo.mediaklikk.fragment.TVideo;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.util.ArrayList;

import me.belnovo.m4.model_23.Subtitle;

import org.threeten.bp.LocalDateTime;

public class Video implements Parcelable {

    public static final String KEY_ID = "videoId";

    /**
     * Initialized here so that each constructor, including the Parcel one, can append to them;
     * they are empty rather than null when a source has none.
     */
    private ArrayList<Tag> tags = new ArrayList<>();
    private ArrayList<Subtitle> subtitles = new ArrayList<>();

    private String id;
    private String redirectorGuid;
    private String title;
    private String description;
    private int duration;
    private String thumbnail;
    private String hlsStream;
    private LocalDateTime created;
    private boolean cover;
    private String url;
    private String chromecastImage;
    private boolean hasDrm;
    private String gemiusSeries;
    private String gemiusTipology;
    private String gemiusTitle;
    private String preRoll;
    private String postRoll;
    private String bumperHls;
    private boolean geoBlock;
    private int channelColor;

    public Video(hu.quarevo.mediaklikk.api_23.model.Video videoItem){
        id = videoItem.getId();
        redirectorGuid = videoItem.getRedirectorGuid();
        title = videoItem.getTitle();
        description = videoItem.getLead();
        thumbnail = videoItem.getImage()==null?null:videoItem.getImage().getUrl();
        // API items carry no HLS URL, and on this path cover, chromecastImage and channelColor
        // also keep their defaults.
        hlsStream = null;
        duration = videoItem.getLength();
        created = videoItem.getPublicationDate();
        url = videoItem.getUrl();
        hasDrm = videoItem.hasDrm();
        gemiusTitle = videoItem.getGemiusTitle();
        gemiusSeries = videoItem.getGemiusSeries();
        gemiusTipology = videoItem.getGemiusTipology();
        preRoll = videoItem.getPreRoll();
        postRoll = videoItem.getPostRoll();
        bumperHls = videoItem.getBumperVideoId();
        geoBlock = videoItem.getGeoBlock();
        if(videoItem.getSubtitles()!=null)
            subtitles.addAll(videoItem.getSubtitles());
        if(videoItem.getTags()!=null && videoItem.getTags().size()>0)
            tags.addAll(videoItem.getTags());
    }

    public Video(TVideo videoItem){
        id = videoItem.id();
        redirectorGuid = videoItem.redirectorGuid();
        title = videoItem.title();
        description = videoItem.body();
        thumbnail = videoItem.image();
        hlsStream = videoItem.hls();
        // length is boxed, so a null value becomes 0.
        duration = videoItem.length()!=null?videoItem.length():0;
        created = DateUtils.parseGQLDate(videoItem.pubDate());
        // Cover is set only for a non-null, non-zero value.
        cover = videoItem.cover()!=null && videoItem.cover()!=0;
        url = videoItem.originalUrl();
        chromecastImage = videoItem.image();
        hasDrm = Boolean.TRUE.equals(videoItem.hasDrm());
        // Requires a category whose color string Color.parseColor accepts; that method throws
        // IllegalArgumentException for any other string.
        channelColor = Color.parseColor(videoItem.category().color());
        gemiusTitle = videoItem.gemiusTitleSct();
        gemiusSeries = videoItem.gemiusSeriesScs();
        gemiusTipology = videoItem.gemiustipologyScty();
        preRoll = videoItem.preroll();
        postRoll = videoItem.postroll();
        bumperHls = videoItem.bumperVideo()!=null?videoItem.bumperVideo().hls():null;
        // Only the exact string "1" counts as geo-blocked; null or any other value means not
        // blocked.
        geoBlock = videoItem.geoblock()!=null && videoItem.geoblock().equals("1");
    }

    public String getId() {
        return id;
    }

    public String getRedirectorGuid() {
        return redirectorGuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Splits the seconds into h:mm:ss. For example, 3725 gives 1 hour, 62 - 60 = 2 minutes and 5
     * seconds, so the result is "1:02:05". Hours are not padded, so 43200 gives "12:00:00".
     */
    public String getDurationText(){
        int hours = duration/60/60;
        int mins = duration/60 - hours*60;
        int secs = duration % 60;
        return String.format("%d:%02d:%02d", hours, mins, secs);
    }

    /**
     * Same arithmetic as the instance method, for a duration held outside a Video.
     */
    public static String getDurationText(int durationSeconds){
        int hours = durationSeconds/60/60;
        int mins = (durationSeconds/60) - (hours*60);
        int secs = durationSeconds % 60;
        return String.format("%d:%02d:%02d", hours, mins, secs);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getHlsStream() {
        return hlsStream;
    }

    public LocalDateTime getCreated() {
        return created;
    }

    public boolean isCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getChromecastImage() {
        return chromecastImage;
    }

    public String getGemiusSeries() {
        return gemiusSeries;
    }

    public String getGemiusTipology() {
        return gemiusTipology;
    }

    public String getGemiusTitle() {
        // Falls back to the display title when no analytics title was supplied.
        return gemiusTitle==null?getTitle():gemiusTitle;
    }

    public String getPreRoll() {
        return preRoll;
    }

    public String getPostRoll() {
        return postRoll;
    }

    public String getBumperHls() {
        return bumperHls;
    }

    public int getChannelColor() {
        return channelColor;
    }

    public boolean isGeoBlock(){
        return geoBlock;
    }

    public ArrayList<Subtitle> getSubtitles() {
        // Returns the live list, so any changes made by the caller affect this video and what it
        // later writes to a Parcel.
        return subtitles;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    protected Video(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A change to one method must
        // be mirrored in the other, or every later field is misread.
        id = in.readString();
        redirectorGuid = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnail = in.readString();
        hlsStream = in.readString();
        duration = in.readInt();
        long epochMillis = in.readLong();
        // -1 is the marker writeToParcel uses for a missing creation date.
        created = epochMillis==-1?null:DateUtils.fromEpochMillis(epochMillis);
        cover = in.readByte() != 0;
        url = in.readString();
        chromecastImage = in.readString();
        hasDrm = in.readByte() != 0;
        gemiusSeries = in.readString();
        gemiusTipology = in.readString();
        gemiusTitle = in.readString();
        preRoll = in.readString();
        postRoll = in.readString();
        bumperHls = in.readString();
        geoBlock = in.readByte() != 0;
        channelColor = in.readInt();
        for (int count = in.readInt(); count > 0; count--) {
            // Java evaluates the three reads left to right, so Tag receives id, title and slug in
            // the order they were written.
            tags.add(new Tag(in.readString(), in.readString(), in.readString()));
        }
        for (int count = in.readInt(); count > 0; count--) {
            subtitles.add(new Subtitle(in.readString(), in.readString()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(redirectorGuid);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnail);
        dest.writeString(hlsStream);
        dest.writeInt(duration);
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(created==null?-1:DateUtils.toEpochMillis(created));
        dest.writeByte((byte) (cover ? 1 : 0));
        dest.writeString(url);
        dest.writeString(chromecastImage);
        dest.writeByte((byte) (hasDrm ? 1 : 0));
        dest.writeString(gemiusSeries);
        dest.writeString(gemiusTipology);
        dest.writeString(gemiusTitle);
        dest.writeString(preRoll);
        dest.writeString(postRoll);
        dest.writeString(bumperHls);
        dest.writeByte((byte) (geoBlock ? 1 : 0));
        dest.writeInt(channelColor);
        // Each list is written as a count followed by its entries, so the reader loops exactly
        // that many times: three strings per tag, two per subtitle.
        dest.writeInt(tags.size());
        for (Tag tag : tags) {
            dest.writeString(tag.getId());
            dest.writeString(tag.getTitle());
            dest.writeString(tag.getSlug());
        }
        dest.writeInt(subtitles.size());
        for (Subtitle subtitle : subtitles) {
            dest.writeString(subtitle.getLang());
            dest.writeString(subtitle.getSrtIdentifier());
        }
    }

    /**
     * Lets Android rebuild a Video from a Parcel through the protected constructor.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public boolean isHasDrm() {
        return hasDrm;
    }
}
