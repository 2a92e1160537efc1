/*
 * Holds one category record from a GraphQL response and converts it both ways between that
 * response and a Java value. The Mapper reads each field from a ResponseReader through the shared
 * $responseFields table and builds an immutable TCategory. marshaller() writes the same fields
 * back through a ResponseWriter using the same table. The query text, the table, the fields,
 * Mapper.map and marshal all share one field order, so adding or reordering a field means changing
 * all of them together. toString and hashCode cache their results in volatile fields, which works
 * because every data field is final.
 */
package hu.quarevo.mediaklikk.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.type.ChannelType;
import hu.quarevo.mediaklikk.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TCategory implements GraphqlFragment {
  /**
   * GraphQL text for this fragment; each selected field has a matching entry in $responseFields.
   * The two contains selections carry aliases so the same server field can be requested twice with
   * different contentType arguments.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TCategory on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  categoryGuid\n"
      + "  title\n"
      + "  color\n"
      + "  channelType\n"
      + "  streamUrl\n"
      + "  logo\n"
      + "  headerImage\n"
      + "  chromeCastImage\n"
      + "  parentId\n"
      + "  hasLiveStream\n"
      + "  order\n"
      + "  containsVideo: contains(contentType: Video)\n"
      + "  containsPodcast: contains(contentType: Podcast)\n"
      + "}";

  /**
   * Field descriptors addressed by position: marshal and Mapper.map use $responseFields[0] through
   * [14], so the order here is part of the contract. Each call takes a response name, a server
   * field name, arguments, an optional flag and conditions. Only __typename, id and title are
   * marked non-optional, matching the three constructor arguments that are null-checked. id and
   * streamUrl are declared as custom scalars rather than plain strings.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("categoryGuid", "categoryGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("streamUrl", "streamUrl", null, true, CustomType.AWSURL, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("headerImage", "headerImage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("chromeCastImage", "chromeCastImage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("parentId", "parentId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasLiveStream", "hasLiveStream", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("containsVideo", "contains", new UnmodifiableMapBuilder<String, Object>(1)
      .put("contentType", "Video")
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("containsPodcast", "contains", new UnmodifiableMapBuilder<String, Object>(1)
      .put("contentType", "Podcast")
    .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Names of the schema types this fragment can apply to; here only Category.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Category"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String categoryGuid;

  @Nonnull final String title;

  @Nullable final String color;

  /**
   * Stored as the enum even though the response carries it as a plain string; Mapper.map and
   * marshal convert between the two by constant name.
   */
  @Nullable final ChannelType channelType;

  @Nullable final String streamUrl;

  @Nullable final String logo;

  @Nullable final String headerImage;

  @Nullable final String chromeCastImage;

  @Nullable final String parentId;

  @Nullable final Boolean hasLiveStream;

  @Nullable final Integer order;

  @Nullable final Boolean containsVideo;

  @Nullable final Boolean containsPodcast;

  /**
   * Only __typename, id and title are required; every other argument may be null and is stored as
   * given.
   */
  public TCategory(@Nonnull String __typename, @Nonnull String id, @Nullable String categoryGuid,
      @Nonnull String title, @Nullable String color, @Nullable ChannelType channelType,
      @Nullable String streamUrl, @Nullable String logo, @Nullable String headerImage,
      @Nullable String chromeCastImage, @Nullable String parentId, @Nullable Boolean hasLiveStream,
      @Nullable Integer order, @Nullable Boolean containsVideo, @Nullable Boolean containsPodcast) {
    // A null here makes Utils.checkNotNull reject the value with the quoted message. A response
    // missing any of the three required fields therefore fails at construction rather than later,
    // in code that reads the getter.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.categoryGuid = categoryGuid;
    this.title = Utils.checkNotNull(title, "title == null");
    this.color = color;
    this.channelType = channelType;
    this.streamUrl = streamUrl;
    this.logo = logo;
    this.headerImage = headerImage;
    this.chromeCastImage = chromeCastImage;
    this.parentId = parentId;
    this.hasLiveStream = hasLiveStream;
    this.order = order;
    this.containsVideo = containsVideo;
    this.containsPodcast = containsPodcast;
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
  public String categoryGuid() {
    return this.categoryGuid;
  }

  @Nonnull
  public String title() {
    return this.title;
  }

  @Nullable
  public String color() {
    return this.color;
  }

  @Nullable
  public ChannelType channelType() {
    return this.channelType;
  }

  @Nullable
  public String streamUrl() {
    return this.streamUrl;
  }

  @Nullable
  public String logo() {
    return this.logo;
  }

  @Nullable
  public String headerImage() {
    return this.headerImage;
  }

  @Nullable
  public String chromeCastImage() {
    return this.chromeCastImage;
  }

  @Nullable
  public String parentId() {
    return this.parentId;
  }

  @Nullable
  public Boolean hasLiveStream() {
    return this.hasLiveStream;
  }

  @Nullable
  public Integer order() {
    return this.order;
  }

  @Nullable
  public Boolean containsVideo() {
    return this.containsVideo;
  }

  @Nullable
  public Boolean containsPodcast() {
    return this.containsPodcast;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a new marshaller on each call. It writes the current field values in the same index
    // order that Mapper.map reads them.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id and streamUrl are custom scalars, so their descriptors are cast to CustomTypeField
        // and the values go through writeCustom instead of writeString.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], categoryGuid);
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], color);
        // The enum is written as its constant name, the same text ChannelType.valueOf accepts in
        // Mapper.map; a null channelType is written as null.
        writer.writeString($responseFields[5], channelType != null ? channelType.name() : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], streamUrl);
        writer.writeString($responseFields[7], logo);
        writer.writeString($responseFields[8], headerImage);
        writer.writeString($responseFields[9], chromeCastImage);
        writer.writeString($responseFields[10], parentId);
        writer.writeBoolean($responseFields[11], hasLiveStream);
        writer.writeInt($responseFields[12], order);
        writer.writeBoolean($responseFields[13], containsVideo);
        writer.writeBoolean($responseFields[14], containsPodcast);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the string once on the first call and reuses it afterwards. Because all fields are
    // final the cached text cannot go stale, and two threads racing here both produce the same
    // string.
    if ($toString == null) {
      $toString = "TCategory{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "categoryGuid=" + categoryGuid + ", "
        + "title=" + title + ", "
        + "color=" + color + ", "
        + "channelType=" + channelType + ", "
        + "streamUrl=" + streamUrl + ", "
        + "logo=" + logo + ", "
        + "headerImage=" + headerImage + ", "
        + "chromeCastImage=" + chromeCastImage + ", "
        + "parentId=" + parentId + ", "
        + "hasLiveStream=" + hasLiveStream + ", "
        + "order=" + order + ", "
        + "containsVideo=" + containsVideo + ", "
        + "containsPodcast=" + containsPodcast
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TCategory) {
      TCategory that = (TCategory) o;
      // __typename, id and title are compared directly because the constructor guarantees they are
      // non-null. Each nullable field matches when both sides are null or when equals holds, so a
      // null never matches a non-null value.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.categoryGuid == null) ? (that.categoryGuid == null) : this.categoryGuid.equals(that.categoryGuid))
       && this.title.equals(that.title)
       && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
       && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
       && ((this.streamUrl == null) ? (that.streamUrl == null) : this.streamUrl.equals(that.streamUrl))
       && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
       && ((this.headerImage == null) ? (that.headerImage == null) : this.headerImage.equals(that.headerImage))
       && ((this.chromeCastImage == null) ? (that.chromeCastImage == null) : this.chromeCastImage.equals(that.chromeCastImage))
       && ((this.parentId == null) ? (that.parentId == null) : this.parentId.equals(that.parentId))
       && ((this.hasLiveStream == null) ? (that.hasLiveStream == null) : this.hasLiveStream.equals(that.hasLiveStream))
       && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
       && ((this.containsVideo == null) ? (that.containsVideo == null) : this.containsVideo.equals(that.containsVideo))
       && ((this.containsPodcast == null) ? (that.containsPodcast == null) : this.containsPodcast.equals(that.containsPodcast));
    }
    // Reached for null and for any object that is not a TCategory.
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash on the first call and returns the stored value afterwards. The separate
    // flag is needed because a computed hash of 0 would otherwise be indistinguishable from "not
    // yet computed".
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash, so field
      // order matters. Starting from h = 1, after the first field h is 1000003 ^
      // __typename.hashCode(). Products wrap around in int arithmetic. A null field contributes 0
      // but still goes through the multiply, matching the null handling in equals.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (categoryGuid == null) ? 0 : categoryGuid.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (color == null) ? 0 : color.hashCode();
      h *= 1000003;
      h ^= (channelType == null) ? 0 : channelType.hashCode();
      h *= 1000003;
      h ^= (streamUrl == null) ? 0 : streamUrl.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (headerImage == null) ? 0 : headerImage.hashCode();
      h *= 1000003;
      h ^= (chromeCastImage == null) ? 0 : chromeCastImage.hashCode();
      h *= 1000003;
      h ^= (parentId == null) ? 0 : parentId.hashCode();
      h *= 1000003;
      h ^= (hasLiveStream == null) ? 0 : hasLiveStream.hashCode();
      h *= 1000003;
      h ^= (order == null) ? 0 : order.hashCode();
      h *= 1000003;
      h ^= (containsVideo == null) ? 0 : containsVideo.hashCode();
      h *= 1000003;
      h ^= (containsPodcast == null) ? 0 : containsPodcast.hashCode();
      // $hashCode is written before the flag is set. With both fields volatile, a thread that sees
      // the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Cache for toString; null until the first call.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Builds a TCategory from a response reader. Every field is read in index order through the
   * shared descriptors, and the values go straight to the constructor, which enforces the three
   * required fields.
   */
  public static final class Mapper implements ResponseFieldMapper<TCategory> {
    @Override
    public TCategory map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String categoryGuid = reader.readString($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String color = reader.readString($responseFields[4]);
      // channelType arrives as a plain string and is converted to the enum in the constructor call
      // below.
      final String channelType = reader.readString($responseFields[5]);
      final String streamUrl = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final String logo = reader.readString($responseFields[7]);
      final String headerImage = reader.readString($responseFields[8]);
      final String chromeCastImage = reader.readString($responseFields[9]);
      final String parentId = reader.readString($responseFields[10]);
      final Boolean hasLiveStream = reader.readBoolean($responseFields[11]);
      final Integer order = reader.readInt($responseFields[12]);
      final Boolean containsVideo = reader.readBoolean($responseFields[13]);
      final Boolean containsPodcast = reader.readBoolean($responseFields[14]);
      // ChannelType.valueOf needs the exact constant name and throws IllegalArgumentException for
      // any other text, so an unknown channel type in the response fails the whole mapping. A null
      // string becomes a null enum.
      return new TCategory(__typename, id, categoryGuid, title, color, channelType != null ? ChannelType.valueOf(channelType) : null, streamUrl, logo, headerImage, chromeCastImage, parentId, hasLiveStream, order, containsVideo, containsPodcast);
    }
  }
}
