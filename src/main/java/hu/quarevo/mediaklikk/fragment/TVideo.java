/*
 * Holds one Video object from a GraphQL response as an immutable value, and converts it in both
 * directions between the response and Java. FRAGMENT_DEFINITION is the selection text sent to the
 * server, and $responseFields describes the same fields one entry each. Mapper reads a response
 * into a TVideo by index into that array, and marshaller() writes one back out using the same
 * indices. The two object-valued fields, bumperVideo and category, get their own nested value
 * types, which are read and written by handing off to their own mappers and marshallers. Equality,
 * hashing and the string form cover every field, and the hash and string are cached on first use.
 */
package hu.quarevo.mediaklikk.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Every data field is final, so after the constructor returns, only the three $-prefixed cache
 * fields ever change.
 */
public class TVideo implements GraphqlFragment {
  /**
   * Each field requested here needs a matching entry in $responseFields, a constructor parameter,
   * a Mapper read and a marshal write; a field added here alone would arrive in the response but
   * never be read. The nested selections for bumperVideo and category each ask for their own
   * __typename, which BumperVideo and Category reject if null.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TVideo on Video {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  gemiusSeriesScs\n"
      + "  gemiustipologyScty\n"
      + "  gemiusTitleSct\n"
      + "  token\n"
      + "  rtsp\n"
      + "  hls\n"
      + "  mss\n"
      + "  filename\n"
      + "  videoLink\n"
      + "  redirectorGuid\n"
      + "  idec\n"
      + "  geoblock\n"
      + "  hasDrm\n"
      + "  preroll\n"
      + "  postroll\n"
      + "  bumperVideo {\n"
      + "    __typename\n"
      + "    hls\n"
      + "  }\n"
      + "  length\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}";

  /**
   * Each entry gives the response name, the field name, no arguments (null), whether the value may
   * be null, and no conditions. Only __typename and id are marked non-nullable, and id is typed as
   * the ID custom type. Mapper and marshaller() address these entries by position, 0 through 32,
   * so inserting one in the middle shifts every later index and both places must change together.
   * For example, hls is entry 20, so it is written with $responseFields[20] and read back with
   * that same index.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subTitle", "subTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("lead", "lead", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("featured", "featured", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originalUrl", "originalUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("editDate", "editDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("pubDate", "pubDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("version", "version", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiusSeriesScs", "gemiusSeriesScs", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiustipologyScty", "gemiustipologyScty", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gemiusTitleSct", "gemiusTitleSct", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("rtsp", "rtsp", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("hls", "hls", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("mss", "mss", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("filename", "filename", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("videoLink", "videoLink", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("redirectorGuid", "redirectorGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("idec", "idec", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("geoblock", "geoblock", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasDrm", "hasDrm", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("preroll", "preroll", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("postroll", "postroll", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("bumperVideo", "bumperVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Lists the single GraphQL type name this fragment applies to, matching the "on Video" clause in
   * FRAGMENT_DEFINITION. Wrapping the list as unmodifiable makes any attempt to add to or change
   * it throw.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Video"
  ));

  /**
   * __typename and id are the only fields the constructor rejects when null, so equals and
   * hashCode can call methods on them without a null check.
   */
  @Nonnull
  final String __typename;

  @Nonnull
  final String id;

  @Nullable
  final String title;

  @Nullable
  final String subTitle;

  @Nullable
  final String lead;

  @Nullable
  final String body;

  @Nullable
  final String source;

  @Nullable
  final Integer order;

  @Nullable
  final Boolean featured;

  @Nullable
  final Integer cover;

  @Nullable
  final String originalUrl;

  @Nullable
  final String editDate;

  @Nullable
  final String pubDate;

  @Nullable
  final String image;

  @Nullable
  final Integer version;

  @Nullable
  final String gemiusSeriesScs;

  @Nullable
  final String gemiustipologyScty;

  @Nullable
  final String gemiusTitleSct;

  @Nullable
  final String token;

  @Nullable
  final String rtsp;

  @Nullable
  final String hls;

  @Nullable
  final String mss;

  @Nullable
  final String filename;

  @Nullable
  final String videoLink;

  @Nullable
  final String redirectorGuid;

  @Nullable
  final String idec;

  @Nullable
  final String geoblock;

  @Nullable
  final Boolean hasDrm;

  @Nullable
  final String preroll;

  @Nullable
  final String postroll;

  /**
   * Holds null when the response had no bumperVideo object, because its ResponseField entry is
   * nullable; category below works the same way.
   */
  @Nullable
  final BumperVideo bumperVideo;

  @Nullable
  final Integer length;

  @Nullable
  final Category category;

  /**
   * Stays null until the first toString call. Being volatile, a string built by one thread is
   * visible to the others. Two threads that race both build equal strings from the same final
   * fields, so it makes no difference which one is kept.
   */
  private volatile String $toString;

  /**
   * This holds the cached hash, and it only has meaning once $hashCodeMemoized is true. A separate
   * flag is needed because 0 is a legitimate hash result, so the hash value itself cannot mark
   * "not computed yet".
   */
  private volatile int $hashCode;

  /**
   * hashCode sets this only after storing $hashCode. Both fields are volatile, so a thread that
   * reads true here also sees the stored hash.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * The parameter order follows the $responseFields order. Mapper passes its locals positionally
   * in that same order, so reordering parameters here means updating that call as well.
   */
  public TVideo(@Nonnull String __typename, @Nonnull String id, @Nullable String title,
      @Nullable String subTitle, @Nullable String lead, @Nullable String body,
      @Nullable String source, @Nullable Integer order, @Nullable Boolean featured,
      @Nullable Integer cover, @Nullable String originalUrl, @Nullable String editDate,
      @Nullable String pubDate, @Nullable String image, @Nullable Integer version,
      @Nullable String gemiusSeriesScs, @Nullable String gemiustipologyScty,
      @Nullable String gemiusTitleSct, @Nullable String token, @Nullable String rtsp,
      @Nullable String hls, @Nullable String mss, @Nullable String filename,
      @Nullable String videoLink, @Nullable String redirectorGuid, @Nullable String idec,
      @Nullable String geoblock, @Nullable Boolean hasDrm, @Nullable String preroll,
      @Nullable String postroll, @Nullable BumperVideo bumperVideo, @Nullable Integer length,
      @Nullable Category category) {
    // Utils.checkNotNull throws with the given message when the argument is null, so a response
    // lacking __typename or id fails here and never yields a half-filled TVideo.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // Every other field is stored exactly as passed, null included, with no defaults substituted.
    this.title = title;
    this.subTitle = subTitle;
    this.lead = lead;
    this.body = body;
    this.source = source;
    this.order = order;
    this.featured = featured;
    this.cover = cover;
    this.originalUrl = originalUrl;
    this.editDate = editDate;
    this.pubDate = pubDate;
    this.image = image;
    this.version = version;
    this.gemiusSeriesScs = gemiusSeriesScs;
    this.gemiustipologyScty = gemiustipologyScty;
    this.gemiusTitleSct = gemiusTitleSct;
    this.token = token;
    this.rtsp = rtsp;
    this.hls = hls;
    this.mss = mss;
    this.filename = filename;
    this.videoLink = videoLink;
    this.redirectorGuid = redirectorGuid;
    this.idec = idec;
    this.geoblock = geoblock;
    this.hasDrm = hasDrm;
    this.preroll = preroll;
    this.postroll = postroll;
    this.bumperVideo = bumperVideo;
    this.length = length;
    this.category = category;
  }

  /**
   * The accessors return the stored references directly. Because the fields are final, repeated
   * calls on one instance always return the same value.
   */
  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String subTitle() {
    return this.subTitle;
  }

  @Nullable
  public String lead() {
    return this.lead;
  }

  @Nullable
  public String body() {
    return this.body;
  }

  @Nullable
  public String source() {
    return this.source;
  }

  @Nullable
  public Integer order() {
    return this.order;
  }

  @Nullable
  public Boolean featured() {
    return this.featured;
  }

  @Nullable
  public Integer cover() {
    return this.cover;
  }

  @Nullable
  public String originalUrl() {
    return this.originalUrl;
  }

  @Nullable
  public String editDate() {
    return this.editDate;
  }

  @Nullable
  public String pubDate() {
    return this.pubDate;
  }

  @Nullable
  public String image() {
    return this.image;
  }

  @Nullable
  public Integer version() {
    return this.version;
  }

  @Nullable
  public String gemiusSeriesScs() {
    return this.gemiusSeriesScs;
  }

  @Nullable
  public String gemiustipologyScty() {
    return this.gemiustipologyScty;
  }

  @Nullable
  public String gemiusTitleSct() {
    return this.gemiusTitleSct;
  }

  @Nullable
  public String token() {
    return this.token;
  }

  @Nullable
  public String rtsp() {
    return this.rtsp;
  }

  @Nullable
  public String hls() {
    return this.hls;
  }

  @Nullable
  public String mss() {
    return this.mss;
  }

  @Nullable
  public String filename() {
    return this.filename;
  }

  @Nullable
  public String videoLink() {
    return this.videoLink;
  }

  @Nullable
  public String redirectorGuid() {
    return this.redirectorGuid;
  }

  @Nullable
  public String idec() {
    return this.idec;
  }

  @Nullable
  public String geoblock() {
    return this.geoblock;
  }

  @Nullable
  public Boolean hasDrm() {
    return this.hasDrm;
  }

  @Nullable
  public String preroll() {
    return this.preroll;
  }

  @Nullable
  public String postroll() {
    return this.postroll;
  }

  @Nullable
  public BumperVideo bumperVideo() {
    return this.bumperVideo;
  }

  @Nullable
  public Integer length() {
    return this.length;
  }

  @Nullable
  public Category category() {
    return this.category;
  }

  /**
   * Each call returns a new marshaller that writes all 33 fields, in $responseFields order,
   * through the ResponseWriter it is given. It reads the fields when marshal runs, and since they
   * are final the output is the same whenever that happens.
   */
  @SuppressWarnings("NullableProblems")
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id is written with writeCustom and the cast to CustomTypeField, because entry 1 was
        // built with forCustomType. Moving a plain string entry into index 1 would make this cast
        // throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], subTitle);
        writer.writeString($responseFields[4], lead);
        writer.writeString($responseFields[5], body);
        writer.writeString($responseFields[6], source);
        // Integer and Boolean fields go through writeInt and writeBoolean with their boxed values,
        // so null is passed through unchanged rather than unboxed.
        writer.writeInt($responseFields[7], order);
        writer.writeBoolean($responseFields[8], featured);
        writer.writeInt($responseFields[9], cover);
        writer.writeString($responseFields[10], originalUrl);
        writer.writeString($responseFields[11], editDate);
        writer.writeString($responseFields[12], pubDate);
        writer.writeString($responseFields[13], image);
        writer.writeInt($responseFields[14], version);
        writer.writeString($responseFields[15], gemiusSeriesScs);
        writer.writeString($responseFields[16], gemiustipologyScty);
        writer.writeString($responseFields[17], gemiusTitleSct);
        writer.writeString($responseFields[18], token);
        writer.writeString($responseFields[19], rtsp);
        writer.writeString($responseFields[20], hls);
        writer.writeString($responseFields[21], mss);
        writer.writeString($responseFields[22], filename);
        writer.writeString($responseFields[23], videoLink);
        writer.writeString($responseFields[24], redirectorGuid);
        writer.writeString($responseFields[25], idec);
        writer.writeString($responseFields[26], geoblock);
        writer.writeBoolean($responseFields[27], hasDrm);
        writer.writeString($responseFields[28], preroll);
        writer.writeString($responseFields[29], postroll);
        // A nested object is written by handing the writer the nested object's own marshaller.
        // When the field is null, null is passed instead of calling marshaller() on a missing
        // object.
        writer.writeObject($responseFields[30], bumperVideo != null ? bumperVideo.marshaller() : null);
        writer.writeInt($responseFields[31], length);
        writer.writeObject($responseFields[32], category != null ? category.marshaller() : null);
      }
    };
  }

  /**
   * Builds the string once and caches it. It lists all fields by name in declaration order, and
   * string concatenation prints a null field as "null". Nested objects appear through their own
   * toString, for example "bumperVideo=BumperVideo{__typename=..., hls=null}".
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TVideo{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "lead=" + lead + ", "
        + "body=" + body + ", "
        + "source=" + source + ", "
        + "order=" + order + ", "
        + "featured=" + featured + ", "
        + "cover=" + cover + ", "
        + "originalUrl=" + originalUrl + ", "
        + "editDate=" + editDate + ", "
        + "pubDate=" + pubDate + ", "
        + "image=" + image + ", "
        + "version=" + version + ", "
        + "gemiusSeriesScs=" + gemiusSeriesScs + ", "
        + "gemiustipologyScty=" + gemiustipologyScty + ", "
        + "gemiusTitleSct=" + gemiusTitleSct + ", "
        + "token=" + token + ", "
        + "rtsp=" + rtsp + ", "
        + "hls=" + hls + ", "
        + "mss=" + mss + ", "
        + "filename=" + filename + ", "
        + "videoLink=" + videoLink + ", "
        + "redirectorGuid=" + redirectorGuid + ", "
        + "idec=" + idec + ", "
        + "geoblock=" + geoblock + ", "
        + "hasDrm=" + hasDrm + ", "
        + "preroll=" + preroll + ", "
        + "postroll=" + postroll + ", "
        + "bumperVideo=" + bumperVideo + ", "
        + "length=" + length + ", "
        + "category=" + category
        + "}";
    }
    return $toString;
  }

  /**
   * Compares field by field. The same instance returns true at once, and instanceof makes null or
   * any other type return false. TVideo is not final, so a subclass instance can compare equal
   * when its fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TVideo) {
      TVideo that = (TVideo) o;
      // __typename and id are compared directly because the constructor guarantees they are
      // non-null. Every other field uses a null-aware comparison in which two nulls count as
      // equal, and a null never equals a non-null value. bumperVideo and category compare by their
      // own equals methods, that is, by content.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
       && ((this.lead == null) ? (that.lead == null) : this.lead.equals(that.lead))
       && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
       && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
       && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
       && ((this.featured == null) ? (that.featured == null) : this.featured.equals(that.featured))
       && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
       && ((this.originalUrl == null) ? (that.originalUrl == null) : this.originalUrl.equals(that.originalUrl))
       && ((this.editDate == null) ? (that.editDate == null) : this.editDate.equals(that.editDate))
       && ((this.pubDate == null) ? (that.pubDate == null) : this.pubDate.equals(that.pubDate))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
       && ((this.gemiusSeriesScs == null) ? (that.gemiusSeriesScs == null) : this.gemiusSeriesScs.equals(that.gemiusSeriesScs))
       && ((this.gemiustipologyScty == null) ? (that.gemiustipologyScty == null) : this.gemiustipologyScty.equals(that.gemiustipologyScty))
       && ((this.gemiusTitleSct == null) ? (that.gemiusTitleSct == null) : this.gemiusTitleSct.equals(that.gemiusTitleSct))
       && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
       && ((this.rtsp == null) ? (that.rtsp == null) : this.rtsp.equals(that.rtsp))
       && ((this.hls == null) ? (that.hls == null) : this.hls.equals(that.hls))
       && ((this.mss == null) ? (that.mss == null) : this.mss.equals(that.mss))
       && ((this.filename == null) ? (that.filename == null) : this.filename.equals(that.filename))
       && ((this.videoLink == null) ? (that.videoLink == null) : this.videoLink.equals(that.videoLink))
       && ((this.redirectorGuid == null) ? (that.redirectorGuid == null) : this.redirectorGuid.equals(that.redirectorGuid))
       && ((this.idec == null) ? (that.idec == null) : this.idec.equals(that.idec))
       && ((this.geoblock == null) ? (that.geoblock == null) : this.geoblock.equals(that.geoblock))
       && ((this.hasDrm == null) ? (that.hasDrm == null) : this.hasDrm.equals(that.hasDrm))
       && ((this.preroll == null) ? (that.preroll == null) : this.preroll.equals(that.preroll))
       && ((this.postroll == null) ? (that.postroll == null) : this.postroll.equals(that.postroll))
       && ((this.bumperVideo == null) ? (that.bumperVideo == null) : this.bumperVideo.equals(that.bumperVideo))
       && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
       && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
    }
    return false;
  }

  /**
   * Uses the same fields as equals, so any two equal instances produce the same hash.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
      // field's hash, with 0 standing in for null. After the first step h is 1000003 XOR the hash
      // of __typename. Because each field is folded in at a different multiplication depth,
      // swapping values between two fields usually changes the result. Overflow in the int
      // multiplication wraps silently, which is harmless here.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subTitle == null) ? 0 : subTitle.hashCode();
      h *= 1000003;
      h ^= (lead == null) ? 0 : lead.hashCode();
      h *= 1000003;
      h ^= (body == null) ? 0 : body.hashCode();
      h *= 1000003;
      h ^= (source == null) ? 0 : source.hashCode();
      h *= 1000003;
      h ^= (order == null) ? 0 : order.hashCode();
      h *= 1000003;
      h ^= (featured == null) ? 0 : featured.hashCode();
      h *= 1000003;
      h ^= (cover == null) ? 0 : cover.hashCode();
      h *= 1000003;
      h ^= (originalUrl == null) ? 0 : originalUrl.hashCode();
      h *= 1000003;
      h ^= (editDate == null) ? 0 : editDate.hashCode();
      h *= 1000003;
      h ^= (pubDate == null) ? 0 : pubDate.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (version == null) ? 0 : version.hashCode();
      h *= 1000003;
      h ^= (gemiusSeriesScs == null) ? 0 : gemiusSeriesScs.hashCode();
      h *= 1000003;
      h ^= (gemiustipologyScty == null) ? 0 : gemiustipologyScty.hashCode();
      h *= 1000003;
      h ^= (gemiusTitleSct == null) ? 0 : gemiusTitleSct.hashCode();
      h *= 1000003;
      h ^= (token == null) ? 0 : token.hashCode();
      h *= 1000003;
      h ^= (rtsp == null) ? 0 : rtsp.hashCode();
      h *= 1000003;
      h ^= (hls == null) ? 0 : hls.hashCode();
      h *= 1000003;
      h ^= (mss == null) ? 0 : mss.hashCode();
      h *= 1000003;
      h ^= (filename == null) ? 0 : filename.hashCode();
      h *= 1000003;
      h ^= (videoLink == null) ? 0 : videoLink.hashCode();
      h *= 1000003;
      h ^= (redirectorGuid == null) ? 0 : redirectorGuid.hashCode();
      h *= 1000003;
      h ^= (idec == null) ? 0 : idec.hashCode();
      h *= 1000003;
      h ^= (geoblock == null) ? 0 : geoblock.hashCode();
      h *= 1000003;
      h ^= (hasDrm == null) ? 0 : hasDrm.hashCode();
      h *= 1000003;
      h ^= (preroll == null) ? 0 : preroll.hashCode();
      h *= 1000003;
      h ^= (postroll == null) ? 0 : postroll.hashCode();
      h *= 1000003;
      h ^= (bumperVideo == null) ? 0 : bumperVideo.hashCode();
      h *= 1000003;
      h ^= (length == null) ? 0 : length.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      // The hash is stored before the flag is raised. With the order reversed, another thread
      // could see the flag set and read a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Value type for the bumperVideo object, carrying its __typename and an optional hls string. It
   * has its own $responseFields array, whose indices 0 and 1 are separate from those of TVideo.
   */
  public static class BumperVideo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hls", "hls", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String hls;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Like TVideo, it rejects a null __typename and stores hls as given, null included.
     */
    public BumperVideo(@Nonnull String __typename, @Nullable String hls) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hls = hls;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hls() {
      return this.hls;
    }

    /**
     * Writes __typename then hls through this class's own two-entry $responseFields array.
     * TVideo's marshaller calls this for field index 30.
     */
    @SuppressWarnings("NullableProblems")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hls);
        }
      };
    }

    /**
     * Cached the same way as TVideo.toString, and embedded in TVideo's string when bumperVideo is
     * non-null.
     */
    @Override
    public String toString() {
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
      // __typename is compared directly because the constructor rules out null, while hls uses the
      // null-aware form, in which two nulls are equal.
      if (o instanceof BumperVideo) {
        BumperVideo that = (BumperVideo) o;
        return this.__typename.equals(that.__typename)
         && ((this.hls == null) ? (that.hls == null) : this.hls.equals(that.hls));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as TVideo over two fields. Starting from 1, h becomes
      // 1000003 XOR the hash of __typename, is then multiplied by 1000003 again, and a null hls
      // leaves it unchanged by XORing in 0.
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
     * Reads the two fields by index from the reader it is given. If the response lacks __typename,
     * the constructor call throws rather than returning an object.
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
   * Value type for the category object: a required __typename and id, and an optional color
   * string.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nullable
    final String color;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id, in that order, so a response missing both reports
     * __typename first.
     */
    public Category(@Nonnull String __typename, @Nonnull String id, @Nullable String color) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.color = color;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String color() {
      return this.color;
    }

    /**
     * Writes the three Category fields in array order. id again needs the CustomTypeField cast to
     * match its forCustomType entry.
     */
    @SuppressWarnings("NullableProblems")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], color);
        }
      };
    }

    /**
     * Cached once and embedded in TVideo's string as "category=Category{...}" when category is
     * non-null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "color=" + color
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // Compares __typename and id directly because both are guaranteed non-null, while color
        // uses the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme over __typename, id and color in that order, with a null color
      // contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields by index and builds a Category. A missing __typename or id makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type comes back through readCustomType and is held as a String, the type
        // this field is declared with.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String color = reader.readString($responseFields[2]);
        return new Category(__typename, id, color);
      }
    }
  }

  /**
   * The two nested mappers are created once per Mapper and reused on every map call. They keep no
   * state between calls, so one Mapper can map many responses in turn.
   */
  public static final class Mapper implements ResponseFieldMapper<TVideo> {
    final BumperVideo.Mapper bumperVideoFieldMapper = new BumperVideo.Mapper();

    final Category.Mapper categoryFieldMapper = new Category.Mapper();

    @Override
    public TVideo map(ResponseReader reader) {
      // Each read uses the same index that marshaller() writes with, so the two stay symmetric as
      // long as $responseFields is not reordered.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String subTitle = reader.readString($responseFields[3]);
      final String lead = reader.readString($responseFields[4]);
      final String body = reader.readString($responseFields[5]);
      final String source = reader.readString($responseFields[6]);
      // readInt and readBoolean return boxed values, so a null in the response stays null instead
      // of failing on unboxing.
      final Integer order = reader.readInt($responseFields[7]);
      final Boolean featured = reader.readBoolean($responseFields[8]);
      final Integer cover = reader.readInt($responseFields[9]);
      final String originalUrl = reader.readString($responseFields[10]);
      final String editDate = reader.readString($responseFields[11]);
      final String pubDate = reader.readString($responseFields[12]);
      final String image = reader.readString($responseFields[13]);
      final Integer version = reader.readInt($responseFields[14]);
      final String gemiusSeriesScs = reader.readString($responseFields[15]);
      final String gemiustipologyScty = reader.readString($responseFields[16]);
      final String gemiusTitleSct = reader.readString($responseFields[17]);
      final String token = reader.readString($responseFields[18]);
      final String rtsp = reader.readString($responseFields[19]);
      final String hls = reader.readString($responseFields[20]);
      final String mss = reader.readString($responseFields[21]);
      final String filename = reader.readString($responseFields[22]);
      final String videoLink = reader.readString($responseFields[23]);
      final String redirectorGuid = reader.readString($responseFields[24]);
      final String idec = reader.readString($responseFields[25]);
      final String geoblock = reader.readString($responseFields[26]);
      final Boolean hasDrm = reader.readBoolean($responseFields[27]);
      final String preroll = reader.readString($responseFields[28]);
      final String postroll = reader.readString($responseFields[29]);
      // readObject hands the nested reader to this callback, which delegates to
      // bumperVideoFieldMapper. Whatever comes back is stored as-is, and the nullable constructor
      // parameter accepts null.
      final BumperVideo bumperVideo = reader.readObject($responseFields[30], new ResponseReader.ObjectReader<BumperVideo>() {
        @Override
        public BumperVideo read(ResponseReader reader) {
          return bumperVideoFieldMapper.map(reader);
        }
      });
      final Integer length = reader.readInt($responseFields[31]);
      // Category is read the same way through categoryFieldMapper. A nested object that lacks its
      // own __typename or id makes Category's constructor throw, and that exception propagates out
      // of this map call.
      final Category category = reader.readObject($responseFields[32], new ResponseReader.ObjectReader<Category>() {
        @Override
        public Category read(ResponseReader reader) {
          return categoryFieldMapper.map(reader);
        }
      });
      // The arguments are positional and must follow the constructor's parameter order. Most
      // neighbouring parameters are Strings, so swapping two of them still compiles but silently
      // puts each value in the wrong field.
      return new TVideo(__typename, id, title, subTitle, lead, body, source, order, featured, cover, originalUrl, editDate, pubDate, image, version, gemiusSeriesScs, gemiustipologyScty, gemiusTitleSct, token, rtsp, hls, mss, filename, videoLink, redirectorGuid, idec, geoblock, hasDrm, preroll, postroll, bumperVideo, length, category);
    }
  }
}
