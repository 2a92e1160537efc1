/*
 * Models one broadcast programme, built from a JSON object from the service, a pipe-separated
 * reminder string, or an Android Parcel. Besides the raw fields it keeps two derived forms of the
 * title: searchable, with Hungarian accents stripped for matching, and comparable, with accents
 * expanded so plain string order puts accented letters after their base letters. getAsReminder and
 * the String constructor form a pair that keeps only id, title, channel and times. writeToParcel
 * and the Parcel constructor must handle every field in the same order. Helpers give the duration,
 * a formatted duration and whether the programme is on air now.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Program implements Parcelable {
    private int id;
    private String guid;
    private String title;
    private String subtitle;
    private int channelId;
    private Date start;
    private Date end;
    private String description;
    private String thumbnail;
    private String podcastguid;
    private boolean isRadio;
    /**
     * Title passed through makeOrderable, for sorting; unlike searchable it travels through the
     * Parcel rather than being rebuilt.
     */
    private String comparable;
    /**
     * Title passed through makeComparable, for matching; rebuilt from the title when read from a
     * Parcel.
     */
    private String searchable;
    private int ageLimit;
    /**
     * Packed colour int from Color.parseColor; stays 0 when the JSON value is missing, empty or
     * invalid.
     */
    private int color;
    private int colorForeground;
    private String videoGuid;
    private boolean expand;
    private String gemiusTitle;
    private String gemiusSeries;
    private String gemiusTypology;

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel parcel) {
            return new Program(parcel);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them, so a change to one must be
     * mirrored in the other and in the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        guid = parcel.readString();
        title = parcel.readString();
        searchable = makeComparable(title);
        subtitle = parcel.readString();
        channelId = parcel.readInt();
        long tmpStart = parcel.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        start = tmpStart == -1 ? null : new Date(tmpStart);
        long tmpEnd = parcel.readLong();
        end = tmpEnd == -1 ? null : new Date(tmpEnd);
        description = parcel.readString();
        thumbnail = parcel.readString();
        isRadio = parcel.readByte() != 0;
        comparable = parcel.readString();
        ageLimit = parcel.readInt();
        color = parcel.readInt();
        colorForeground = parcel.readInt();
        videoGuid = parcel.readString();
        podcastguid = parcel.readString();
        expand = parcel.readByte() != 0;
        gemiusTitle = parcel.readString();
        gemiusSeries = parcel.readString();
        gemiusTypology = parcel.readString();
    }

    public Program(JSONObject json) throws JSONException {
        if (json != null) {
            // Every key is optional: an absent key leaves the field at its Java default, while a
            // present key of the wrong type throws JSONException.
            if (json.has("id"))
                id = json.getInt("id");
            if (json.has("guid"))
                guid = json.getString("guid");
            if (json.has("title")) {
                title = json.getString("title");
                comparable = makeOrderable(title);
                searchable = makeComparable(title);
            }
            if (json.has("subtitle"))
                subtitle = json.getString("subtitle");
            if (json.has("channel")) {
                JSONObject jsonChannel = json.getJSONObject("channel");
                channelId = jsonChannel.getInt("id");
                // A channel of type "R" marks a radio programme; any other type counts as not
                // radio.
                isRadio = jsonChannel.getString("type").contentEquals("R");
            }

            // Times are read as yyyy-MM-dd HH:mm:ss in the device's default time zone, since the
            // formatter sets none.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            if (json.has("start"))
                try {
                    start = sdf.parse(json.getString("start"));
                } catch (ParseException pe) {
                    // an unparseable date leaves the field unset
                }
            if (json.has("end"))
                try {
                    end = sdf.parse(json.getString("end"));
                } catch (ParseException pe) {
                    // an unparseable date leaves the field unset
                }
            if (json.has("description"))
                description = json.getString("description");
            if (json.has("thumbnail"))
                thumbnail = json.getString("thumbnail");
            if (json.has("pg_rating"))
                ageLimit = json.getInt("pg_rating");

            if (json.has("color") && json.getString("color").length() > 0)
                try {
                    // Accepts the formats Color.parseColor takes, such as a #RRGGBB string; a bad
                    // value is logged and leaves the colour at 0.
                    color = Color.parseColor(json.getString("color"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (json.has("color_foreground") && json.getString("color_foreground").length() > 0)
                try {
                    colorForeground = Color.parseColor(json.getString("color_foreground"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (json.has("video_guid"))
                videoGuid = json.getString("video_guid");

            if (json.has("podcast_guid"))
                podcastguid = json.getString("podcast_guid");

            // Once the gemius object is present, all three keys inside it are required, or
            // JSONException is thrown.
            if (json.has("gemius")) {
                JSONObject jsonGemius = json.getJSONObject("gemius");
                gemiusTitle = jsonGemius.getString("title_sct");
                gemiusTypology = jsonGemius.getString("tipology_scty");
                gemiusSeries = jsonGemius.getString("series_scs");
            }
            expand = false;
        }
    }


    /**
     * Lowercases, then replaces each Hungarian accented vowel with its plain letter. For example
     * "Őszi Fény" becomes "őszi fény", then "oszi fény", then "oszi feny", so searches match with
     * or without accents.
     */
    public static String makeComparable(String text) {
        return text.toLowerCase().
                replace("á", "a").
                replace("é", "e").
                replace("í", "i").
                replace("ó", "o").
                replace("ö", "o").
                replace("ő", "o").
                replace("ú", "u").
                replace("ü", "u").
                replace("ű", "u");
    }

    /**
     * Expands accented vowels into the base letter plus z's so ordinary string comparison places
     * them after the plain letter and after each other: o, then ó as "oz", ö as "ozz", ő as
     * "ozzz". For example "Öt" lowercases to "öt" and becomes "ozzt".
     */
    public static String makeOrderable(String text) {
        return text.toLowerCase().
                replace("á", "az").
                replace("é", "ez").
                replace("í", "iz").
                replace("ó", "oz").
                replace("ö", "ozz").
                replace("ő", "ozzz").
                replace("ú", "uz").
                replace("ü", "uzz").
                replace("ű", "uzzz");
    }

    public Boolean getExpand() {
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }

    /**
     * Splits seconds into hours, minutes and seconds. For 3725, len_min is 62 and len_hour is 1,
     * leaving 62 - 60 = 2 minutes and 3725 % 60 = 5 seconds, formatted as "1:02:05".
     */
    public static String getDurationText(int sec) {
        int len = sec;
        int len_min = len / 60;
        int len_hour = len_min / 60;
        int sec_rem = len % 60;
        return String.format("%d:%02d:%02d", len_hour, len_min - len_hour * 60, sec_rem);
    }

    /**
     * Parses the form getAsReminder writes: id|title|channelId|startMillis|endMillis, with the
     * pipe escaped because split takes a regex. Any other element count leaves every field at its
     * default; a non-numeric number field throws NumberFormatException.
     */
    public Program(String programString) {
        String[] programElements = programString.split("\\|");
        if (programElements.length == 5) {
            id = Integer.parseInt(programElements[0]);
            title = programElements[1];
            searchable = makeComparable(title);
            channelId = Integer.parseInt(programElements[2]);
            start = new Date(Long.parseLong(programElements[3]));
            end = new Date(Long.parseLong(programElements[4]));
        }
    }

    public String getAsReminder() {
        // A null time is written as 0, which the String constructor turns back into a Date at
        // epoch 0 rather than null.
        return id + "|" + title + "|" + channelId + "|" + (start != null ? start.getTime() : "0") + "|" + (end != null ? end.getTime() : "0");
    }

    public int getId() {
        return id;
    }

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * True only while start has passed and end is set and still ahead; start must be non-null
     * here.
     */
    public boolean isLive() {
        Date now = new Date();
        return start.before(now) && end != null && end.after(now);
    }

    public boolean isRadio() {
        return isRadio;
    }

    public String getComparable() {
        return comparable;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public int getColor() {
        return color;
    }

    public int getColorForeground() {
        return colorForeground;
    }

    public String getVideoGuid() {
        return videoGuid;
    }

    public String getPodcastguid() {
        return podcastguid;
    }

    public void setPodcastguid(String podcastguid) {
        this.podcastguid = podcastguid;
    }

    public String getSearchable() {
        return searchable;
    }

    public int getDuration() {
        if (end != null && start != null)
            return (int) ((end.getTime() - start.getTime()) / 1000);
        return -1;
    }

    public String getGemiusTitle() {
        // Falls back to the programme title when the gemius title is missing or empty.
        return gemiusTitle != null && gemiusTitle.length() > 0 ? gemiusTitle : title;
    }

    public String getGemiusSeries() {
        return gemiusSeries;
    }

    public String getGemiusTypology() {
        return gemiusTypology;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(guid);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeInt(channelId);
        // -1 stands for a null date; Program(Parcel) and readFromParcel turn it back into null.
        out.writeLong(start != null ? start.getTime() : -1);
        out.writeLong(end != null ? end.getTime() : -1);
        out.writeString(description);
        out.writeString(thumbnail);
        out.writeByte((byte) (isRadio ? 1 : 0));
        out.writeString(comparable);
        out.writeInt(ageLimit);
        out.writeInt(color);
        out.writeInt(colorForeground);
        out.writeString(videoGuid);
        out.writeString(podcastguid);
        out.writeByte((byte) (expand ? 1 : 0));
        out.writeString(gemiusTitle);
        out.writeString(gemiusSeries);
        out.writeString(gemiusTypology);
    }

    protected Program(Parcel in) {
        id = in.readInt();
        guid = in.readString();
        title = in.readString();
        // searchable is not parcelled but rebuilt from the title, with a guard for a null title.
        searchable = title != null ? makeComparable(title) : null;
        subtitle = in.readString();
        channelId = in.readInt();
        long tmpStart = in.readLong();
        start = tmpStart == -1 ? null : new Date(tmpStart);
        long tmpEnd = in.readLong();
        end = tmpEnd == -1 ? null : new Date(tmpEnd);
        description = in.readString();
        thumbnail = in.readString();
        isRadio = in.readByte() != 0;
        comparable = in.readString();
        ageLimit = in.readInt();
        color = in.readInt();
        colorForeground = in.readInt();
        videoGuid = in.readString();
        podcastguid = in.readString();
        expand = in.readByte() != 0;
        gemiusTitle = in.readString();
        gemiusSeries = in.readString();
        gemiusTypology = in.readString();
    }
}
