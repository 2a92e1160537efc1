/*
 * Holds one Program object from a GraphQL response as an immutable value and converts it both
 * ways. Mapper reads each entry of $responseFields in order through a ResponseReader, hands the
 * three object fields to the nested BumperVideo, Video and Podcast mappers, and passes the results
 * to the constructor, which rejects a null __typename or id. marshaller() walks the same array in
 * the same order to write the values back through a ResponseWriter. Video and Podcast keep their
 * content inside a Fragments wrapper holding a TVideo or TPodcast built by those types' own
 * mappers. Each class caches toString and hashCode on first use, which depends on its fields never
 * changing.
 */
package hu.quarevo.mediaklikk.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TProgram implements GraphqlFragment {
  /**
   * Describes every selected field in the order the mapper reads them and the marshaller writes
   * them; both address entries by position, so index 0 is __typename, 19 is postroll and 20 to 22
   * are the three object fields. Inserting or reordering an entry shifts every later index and
   * misaligns reads and writes unless both methods change with it. The boolean argument marks
   * whether a field may be null, and only __typename and id pass false.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("guid", "guid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("channelGuid", "channelGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("programGuid", "programGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("videoGuid", "videoGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("pgRating", "pgRating", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiusSeriesScs", "gemiusSeriesScs", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiustipologyScty", "gemiustipologyScty", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiusTitleSct", "gemiusTitleSct", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("preroll", "preroll", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("postroll", "postroll", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("bumperVideo", "bumperVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("podcast", "podcast", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment, listing fields in the same order as $responseFields; bumperVideo
   * selects only __typename and hls, while video and podcast spread the TVideo and TPodcast
   * fragments. Changing a selection here without matching changes to the field array, constructor,
   * marshaller and mappers leaves the Java side out of step with the query text.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TProgram on Program {\n  __typename\n  id\n  title\n  subtitle\n  description\n  startTime\n  endTime\n  length\n  guid\n  channelGuid\n  programGuid\n  videoGuid\n  pgRating\n  gemiusSeriesScs\n  gemiustipologyScty\n  gemiusTitleSct\n  token\n  image\n  preroll\n  postroll\n  bumperVideo {\n    __typename\n    hls\n  }\n  video {\n    __typename\n    ...TVideo\n  }\n  podcast {\n    __typename\n    ...TPodcast\n  }\n}";

  /**
   * Unmodifiable single-entry list of the type names this fragment applies to; the nested
   * Fragments mappers below check the equivalent lists on TVideo and TPodcast before building
   * those fragments.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Program"));

  /**
   * __typename and id are the only top-level values the constructor requires; every other field
   * may be null.
   */
  final @Nonnull String __typename;

  final @Nonnull String id;

  final @Nullable String title;

  final @Nullable String subtitle;

  final @Nullable String description;

  /**
   * startTime, endTime and length stay as the raw strings read from the response; nothing in this
   * class parses or validates them.
   */
  final @Nullable String startTime;

  final @Nullable String endTime;

  final @Nullable String length;

  final @Nullable String guid;

  final @Nullable String channelGuid;

  final @Nullable String programGuid;

  final @Nullable String videoGuid;

  final @Nullable String pgRating;

  final @Nullable String gemiusSeriesScs;

  final @Nullable String gemiustipologyScty;

  final @Nullable String gemiusTitleSct;

  final @Nullable String token;

  final @Nullable String image;

  final @Nullable String preroll;

  final @Nullable String postroll;

  /**
   * Each nested object may be null and has its own field array, marshaller, equality, hash and
   * mapper further down.
   */
  final @Nullable BumperVideo bumperVideo;

  final @Nullable Video video;

  final @Nullable Podcast podcast;

  /**
   * Null until the first toString() call, then reused, which is valid because every field the
   * string is built from is final.
   */
  private volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true; a separate flag is needed because 0 is itself
   * a possible hash.
   */
  private volatile int $hashCode;

  /**
   * Written after $hashCode, so a thread that reads this volatile flag as true also sees the
   * stored hash.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Stores each argument as given, nested objects by reference; Utils.checkNotNull throws a
   * NullPointerException carrying the quoted message when __typename or id is null, so a response
   * lacking either fails here instead of later.
   */
  public TProgram(@Nonnull String __typename, @Nonnull String id, @Nullable String title,
      @Nullable String subtitle, @Nullable String description, @Nullable String startTime,
      @Nullable String endTime, @Nullable String length, @Nullable String guid,
      @Nullable String channelGuid, @Nullable String programGuid, @Nullable String videoGuid,
      @Nullable String pgRating, @Nullable String gemiusSeriesScs,
      @Nullable String gemiustipologyScty, @Nullable String gemiusTitleSct, @Nullable String token,
      @Nullable String image, @Nullable String preroll, @Nullable String postroll,
      @Nullable BumperVideo bumperVideo, @Nullable Video video, @Nullable Podcast podcast) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.startTime = startTime;
    this.endTime = endTime;
    this.length = length;
    this.guid = guid;
    this.channelGuid = channelGuid;
    this.programGuid = programGuid;
    this.videoGuid = videoGuid;
    this.pgRating = pgRating;
    this.gemiusSeriesScs = gemiusSeriesScs;
    this.gemiustipologyScty = gemiustipologyScty;
    this.gemiusTitleSct = gemiusTitleSct;
    this.token = token;
    this.image = image;
    this.preroll = preroll;
    this.postroll = postroll;
    this.bumperVideo = bumperVideo;
    this.video = video;
    this.podcast = podcast;
  }

  public @Nonnull String __typename() {
    return this.__typename;
  }

  public @Nonnull String id() {
    return this.id;
  }

  /**
   * The nullable accessors return exactly what was passed to the constructor, null included, so
   * callers must check before use.
   */
  public @Nullable String title() {
    return this.title;
  }

  public @Nullable String subtitle() {
    return this.subtitle;
  }

  public @Nullable String description() {
    return this.description;
  }

  public @Nullable String startTime() {
    return this.startTime;
  }

  public @Nullable String endTime() {
    return this.endTime;
  }

  public @Nullable String length() {
    return this.length;
  }

  public @Nullable String guid() {
    return this.guid;
  }

  public @Nullable String channelGuid() {
    return this.channelGuid;
  }

  public @Nullable String programGuid() {
    return this.programGuid;
  }

  public @Nullable String videoGuid() {
    return this.videoGuid;
  }

  public @Nullable String pgRating() {
    return this.pgRating;
  }

  public @Nullable String gemiusSeriesScs() {
    return this.gemiusSeriesScs;
  }

  public @Nullable String gemiustipologyScty() {
    return this.gemiustipologyScty;
  }

  public @Nullable String gemiusTitleSct() {
    return this.gemiusTitleSct;
  }

  public @Nullable String token() {
    return this.token;
  }

  public @Nullable String image() {
    return this.image;
  }

  public @Nullable String preroll() {
    return this.preroll;
  }

  public @Nullable String postroll() {
    return this.postroll;
  }

  public @Nullable BumperVideo bumperVideo() {
    return this.bumperVideo;
  }

  public @Nullable Video video() {
    return this.video;
  }

  public @Nullable Podcast podcast() {
    return this.podcast;
  }

  /**
   * Returns a new marshaller on every call; it captures this instance and writes its values only
   * when marshal runs.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write pairs an array index with the matching field, in the same order the mapper
        // reads them, so both lists must change together.
        writer.writeString($responseFields[0], TProgram.this.__typename);
        writer.writeString($responseFields[1], TProgram.this.id);
        writer.writeString($responseFields[2], TProgram.this.title);
        writer.writeString($responseFields[3], TProgram.this.subtitle);
        writer.writeString($responseFields[4], TProgram.this.description);
        writer.writeString($responseFields[5], TProgram.this.startTime);
        writer.writeString($responseFields[6], TProgram.this.endTime);
        writer.writeString($responseFields[7], TProgram.this.length);
        writer.writeString($responseFields[8], TProgram.this.guid);
        writer.writeString($responseFields[9], TProgram.this.channelGuid);
        writer.writeString($responseFields[10], TProgram.this.programGuid);
        writer.writeString($responseFields[11], TProgram.this.videoGuid);
        writer.writeString($responseFields[12], TProgram.this.pgRating);
        writer.writeString($responseFields[13], TProgram.this.gemiusSeriesScs);
        writer.writeString($responseFields[14], TProgram.this.gemiustipologyScty);
        writer.writeString($responseFields[15], TProgram.this.gemiusTitleSct);
        writer.writeString($responseFields[16], TProgram.this.token);
        writer.writeString($responseFields[17], TProgram.this.image);
        writer.writeString($responseFields[18], TProgram.this.preroll);
        writer.writeString($responseFields[19], TProgram.this.postroll);
        // A null nested object is handed to the writer with a null marshaller rather than skipped;
        // otherwise the nested object's own marshaller writes its sub-fields.
        writer.writeObject($responseFields[20], TProgram.this.bumperVideo != null ? TProgram.this.bumperVideo.marshaller() : null);
        writer.writeObject($responseFields[21], TProgram.this.video != null ? TProgram.this.video.marshaller() : null);
        writer.writeObject($responseFields[22], TProgram.this.podcast != null ? TProgram.this.podcast.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the string once, printing null fields as null and nested objects through their own
    // cached toString; two threads calling at the same time may both build it, but they produce
    // equal strings.
    if ($toString == null) {
      $toString = "TProgram{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "description=" + description + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "length=" + length + ", "
        + "guid=" + guid + ", "
        + "channelGuid=" + channelGuid + ", "
        + "programGuid=" + programGuid + ", "
        + "videoGuid=" + videoGuid + ", "
        + "pgRating=" + pgRating + ", "
        + "gemiusSeriesScs=" + gemiusSeriesScs + ", "
        + "gemiustipologyScty=" + gemiustipologyScty + ", "
        + "gemiusTitleSct=" + gemiusTitleSct + ", "
        + "token=" + token + ", "
        + "image=" + image + ", "
        + "preroll=" + preroll + ", "
        + "postroll=" + postroll + ", "
        + "bumperVideo=" + bumperVideo + ", "
        + "video=" + video + ", "
        + "podcast=" + podcast
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // Any other type falls through to false, and so does null because instanceof is false for
    // null.
    if (o instanceof TProgram) {
      TProgram that = (TProgram) o;
      // __typename and id are compared directly since the constructor forbids null for them; each
      // other field matches when both sides are null or when equals holds, so null and an empty
      // string count as different.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
       && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
       && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
       && ((this.guid == null) ? (that.guid == null) : this.guid.equals(that.guid))
       && ((this.channelGuid == null) ? (that.channelGuid == null) : this.channelGuid.equals(that.channelGuid))
       && ((this.programGuid == null) ? (that.programGuid == null) : this.programGuid.equals(that.programGuid))
       && ((this.videoGuid == null) ? (that.videoGuid == null) : this.videoGuid.equals(that.videoGuid))
       && ((this.pgRating == null) ? (that.pgRating == null) : this.pgRating.equals(that.pgRating))
       && ((this.gemiusSeriesScs == null) ? (that.gemiusSeriesScs == null) : this.gemiusSeriesScs.equals(that.gemiusSeriesScs))
       && ((this.gemiustipologyScty == null) ? (that.gemiustipologyScty == null) : this.gemiustipologyScty.equals(that.gemiustipologyScty))
       && ((this.gemiusTitleSct == null) ? (that.gemiusTitleSct == null) : this.gemiusTitleSct.equals(that.gemiusTitleSct))
       && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.preroll == null) ? (that.preroll == null) : this.preroll.equals(that.preroll))
       && ((this.postroll == null) ? (that.postroll == null) : this.postroll.equals(that.postroll))
       && ((this.bumperVideo == null) ? (that.bumperVideo == null) : this.bumperVideo.equals(that.bumperVideo))
       && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
       && ((this.podcast == null) ? (that.podcast == null) : this.podcast.equals(that.podcast));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and memoised: starting from 1, each field multiplies the running value by
    // 1000003 and XORs in that field's hash, with null contributing 0. Field order changes the
    // result, and int overflow simply wraps by Java rules. Objects equal under equals hash equally
    // because the same fields enter the same way.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (endTime == null) ? 0 : endTime.hashCode();
      h *= 1000003;
      h ^= (length == null) ? 0 : length.hashCode();
      h *= 1000003;
      h ^= (guid == null) ? 0 : guid.hashCode();
      h *= 1000003;
      h ^= (channelGuid == null) ? 0 : channelGuid.hashCode();
      h *= 1000003;
      h ^= (programGuid == null) ? 0 : programGuid.hashCode();
      h *= 1000003;
      h ^= (videoGuid == null) ? 0 : videoGuid.hashCode();
      h *= 1000003;
      h ^= (pgRating == null) ? 0 : pgRating.hashCode();
      h *= 1000003;
      h ^= (gemiusSeriesScs == null) ? 0 : gemiusSeriesScs.hashCode();
      h *= 1000003;
      h ^= (gemiustipologyScty == null) ? 0 : gemiustipologyScty.hashCode();
      h *= 1000003;
      h ^= (gemiusTitleSct == null) ? 0 : gemiusTitleSct.hashCode();
      h *= 1000003;
      h ^= (token == null) ? 0 : token.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (preroll == null) ? 0 : preroll.hashCode();
      h *= 1000003;
      h ^= (postroll == null) ? 0 : postroll.hashCode();
      h *= 1000003;
      h ^= (bumperVideo == null) ? 0 : bumperVideo.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (podcast == null) ? 0 : podcast.hashCode();
      // The hash is stored before the flag is set; concurrent first calls may each compute it,
      // always reaching the same number because the fields are final.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a response object into a TProgram. The three nested mappers are created once with this
   * Mapper and reused on every map call rather than allocated per field.
   */
  public static final class Mapper implements ResponseFieldMapper<TProgram> {
    final BumperVideo.Mapper bumperVideoFieldMapper = new BumperVideo.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final Podcast.Mapper podcastFieldMapper = new Podcast.Mapper();

    @Override
    public TProgram map(ResponseReader reader) {
      // Reads run in $responseFields order; if the reader yields null for __typename or id, the
      // constructor call below throws.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String subtitle = reader.readString($responseFields[3]);
      final String description = reader.readString($responseFields[4]);
      final String startTime = reader.readString($responseFields[5]);
      final String endTime = reader.readString($responseFields[6]);
      final String length = reader.readString($responseFields[7]);
      final String guid = reader.readString($responseFields[8]);
      final String channelGuid = reader.readString($responseFields[9]);
      final String programGuid = reader.readString($responseFields[10]);
      final String videoGuid = reader.readString($responseFields[11]);
      final String pgRating = reader.readString($responseFields[12]);
      final String gemiusSeriesScs = reader.readString($responseFields[13]);
      final String gemiustipologyScty = reader.readString($responseFields[14]);
      final String gemiusTitleSct = reader.readString($responseFields[15]);
      final String token = reader.readString($responseFields[16]);
      final String image = reader.readString($responseFields[17]);
      final String preroll = reader.readString($responseFields[18]);
      final String postroll = reader.readString($responseFields[19]);
      // Each anonymous ObjectReader only forwards the nested reader to the matching reused mapper;
      // whatever readObject returns, null included, is passed on as the field value.
      final BumperVideo bumperVideo = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<BumperVideo>() {
        @Override
        public BumperVideo read(ResponseReader reader) {
          return bumperVideoFieldMapper.map(reader);
        }
      });
      final Video video = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      final Podcast podcast = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<Podcast>() {
        @Override
        public Podcast read(ResponseReader reader) {
          return podcastFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order; everything up to postroll is a
      // String, so a swapped pair would compile and silently store values under the wrong fields.
      return new TProgram(__typename, id, title, subtitle, description, startTime, endTime, length, guid, channelGuid, programGuid, videoGuid, pgRating, gemiusSeriesScs, gemiustipologyScty, gemiusTitleSct, token, image, preroll, postroll, bumperVideo, video, podcast);
    }
  }

  /**
   * Nested object with a required __typename and an optional hls string, following the same read,
   * write, equals and hash pattern as TProgram over its own two-entry field array.
   */
  public static class BumperVideo {
    /**
     * Index 0 is __typename and 1 is hls; the marshaller and mapper below address them by these
     * positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hls", "hls", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String hls;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; hls is kept as given, null included.
     */
    public BumperVideo(@Nonnull String __typename, @Nullable String hls) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hls = hls;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String hls() {
      return this.hls;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order using this object's own field descriptors, not the outer
          // TProgram array.
          writer.writeString($responseFields[0], TProgram.BumperVideo.this.__typename);
          writer.writeString($responseFields[1], TProgram.BumperVideo.this.hls);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, as in TProgram, since both fields are final.
      if ($toString == null) {
        $toString = "BumperVideo{"
          + "__typename=" + __typename + ", "
          + "hls=" + hls
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TProgram.BumperVideo) {
        TProgram.BumperVideo that = (TProgram.BumperVideo) o;
        // hls matches when both are null or both are equal strings.
        return this.__typename.equals(that.__typename)
         && ((this.hls == null) ? (that.hls == null) : this.hls.equals(that.hls));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as TProgram over two fields. Example: with __typename "A", whose hash is 65,
      // the first step gives 1 * 1000003 = 1000003 and then 1000003 ^ 65 = 999938; a null hls then
      // only multiplies by 1000003, with wrapping, and XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hls == null) ? 0 : hls.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename then hls in array order; a null __typename from the reader makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<BumperVideo> {
      @Override
      public BumperVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hls = reader.readString($responseFields[1]);
        return new BumperVideo(__typename, hls);
      }
    }
  }

  /**
   * Nested video object that stores only __typename directly; its content is the TVideo fragment
   * reached through fragments().
   */
  public static class Video {
    /**
     * The second entry is a fragment field with the type condition Video; readConditional uses it
     * so the Fragments mapper receives the object's type name and decides whether TVideo can be
     * built.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Video"))
    };

    final @Nonnull String __typename;

    private final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so every Video holds a Fragments, which in turn always holds a
     * TVideo.
     */
    public Video(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then lets the Fragments marshaller write TVideo's fields into the
          // same writer, so they land at this object's level rather than under a separate key.
          writer.writeString($responseFields[0], TProgram.Video.this.__typename);
          TProgram.Video.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the fragments' own string, which in turn embeds TVideo's.
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TProgram.Video) {
        TProgram.Video that = (TProgram.Video) o;
        // fragments is compared directly because the constructor forbids null for it.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Same multiply-and-XOR scheme with no null cases, since both fields are required.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then hands the conditional fragment read to a single reused
     * Fragments.Mapper together with the type name the reader supplies.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The anonymous ConditionalTypeReader only forwards the type name and reader to the reused
        // mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Video(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into the video selection, here a single required TVideo.
     */
    public static class Fragments {
      final @Nonnull TVideo tVideo;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejects a null TVideo, so a Fragments always wraps a built fragment.
       */
      public Fragments(@Nonnull TVideo tVideo) {
        this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
      }

      public @Nonnull TVideo tVideo() {
        return this.tVideo;
      }

      /**
       * Delegates writing entirely to TVideo's marshaller, using the writer passed down from the
       * enclosing Video.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TVideo $tVideo = tVideo;
            if ($tVideo != null) {
              $tVideo.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVideo=" + tVideo
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests on tVideo alone, the only field.
          return this.tVideo.equals(that.tVideo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Result is 1000003 ^ tVideo.hashCode(); for example a TVideo hash of 0 gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVideo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds TVideo only when conditionalType appears in TVideo.POSSIBLE_TYPES. For any other
       * type name tVideo stays null and checkNotNull throws with the message tVideo == null, so no
       * Fragments, and therefore no Video, exists for a type outside that list.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every mapping.
         */
        final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TVideo tVideo = TVideo.POSSIBLE_TYPES.contains(conditionalType)
              ? tVideoFieldMapper.map(reader)
              : null;
          return new Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
        }
      }
    }
  }

  /**
   * Nested podcast object mirroring Video: only __typename is stored directly, and the content is
   * the TPodcast fragment reached through fragments().
   */
  public static class Podcast {
    /**
     * Same layout as Video's array, but the fragment entry carries the type condition Podcast,
     * which the conditional read uses to route to the Fragments mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Podcast"))
    };

    final @Nonnull String __typename;

    private final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so every Podcast holds a Fragments wrapping a TPodcast.
     */
    public Podcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then TPodcast's fields through the same writer, placing them at
          // this object's level.
          writer.writeString($responseFields[0], TProgram.Podcast.this.__typename);
          TProgram.Podcast.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Podcast{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TProgram.Podcast) {
        TProgram.Podcast that = (TProgram.Podcast) o;
        // fragments is compared directly because the constructor forbids null for it.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Same multiply-and-XOR scheme as Video, with no null cases.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then routes the conditional fragment read and the supplied type name to
     * one reused Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Podcast> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Podcast map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Podcast(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into the podcast selection, here a single required TPodcast.
     */
    public static class Fragments {
      final @Nonnull TPodcast tPodcast;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejects a null TPodcast, so a Fragments always wraps a built fragment.
       */
      public Fragments(@Nonnull TPodcast tPodcast) {
        this.tPodcast = Utils.checkNotNull(tPodcast, "tPodcast == null");
      }

      public @Nonnull TPodcast tPodcast() {
        return this.tPodcast;
      }

      /**
       * Delegates writing entirely to TPodcast's marshaller with the writer from the enclosing
       * Podcast.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TPodcast $tPodcast = tPodcast;
            if ($tPodcast != null) {
              $tPodcast.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tPodcast=" + tPodcast
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests on tPodcast alone, the only field.
          return this.tPodcast.equals(that.tPodcast);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Result is 1000003 ^ tPodcast.hashCode(), memoised like the other classes.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tPodcast.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds TPodcast only when conditionalType appears in TPodcast.POSSIBLE_TYPES; any other
       * type name leaves it null, and checkNotNull then throws with the message tPodcast == null,
       * so a Podcast cannot be built for that type.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every mapping.
         */
        final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TPodcast tPodcast = TPodcast.POSSIBLE_TYPES.contains(conditionalType)
              ? tPodcastFieldMapper.map(reader)
              : null;
          return new Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
        }
      }
    }
  }
}
