/*
 * Holds one Podcast object from a GraphQL response, with its nested Category, as an immutable
 * value. Mapper reads each field from a ResponseReader at its index in $responseFields, builds the
 * category through Category.Mapper, and passes everything to the constructor. marshaller walks the
 * same indexes in the same order to write the value back through a ResponseWriter. $responseFields
 * is the shared layout for both directions, so FRAGMENT_DEFINITION, that array, map and marshal
 * must change together. toString and hashCode are computed on first use and cached in volatile
 * fields, which works because every data field is final.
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
 * Every data field is final; only the cached toString and hash fields change after construction.
 */
public class TPodcast implements GraphqlFragment {
  /**
   * Query text for this fragment; every field it selects, including the nested category selection,
   * has an entry at a matching position in $responseFields or Category.$responseFields, so adding
   * a field means editing all of them.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment TPodcast on Podcast {\n  __typename\n  id\n  title\n  subTitle\n  lead\n  body\n  source\n  order\n  featured\n  cover\n  originalUrl\n  editDate\n  pubDate\n  image\n  version\n  audioStream\n  length\n  category {\n    __typename\n    id\n    color\n  }\n}";

  /**
   * Field descriptors addressed by index from both Mapper.map and marshaller: position 0 is
   * __typename, 1 is id, and so on up to 17 for category. The fourth argument is the optional
   * flag; only __typename and id pass false, matching the two values the constructor rejects when
   * null. Inserting an entry shifts every later index, so both methods must be renumbered with it.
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
      ResponseField.forString("audioStream", "audioStream", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Type names this fragment can be applied to; only Podcast.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Podcast"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String title;

  @Nullable final String subTitle;

  @Nullable final String lead;

  @Nullable final String body;

  @Nullable final String source;

  @Nullable final Integer order;

  @Nullable final Boolean featured;

  @Nullable final Integer cover;

  @Nullable final String originalUrl;

  @Nullable final String editDate;

  @Nullable final String pubDate;

  @Nullable final String image;

  @Nullable final Integer version;

  @Nullable final String audioStream;

  @Nullable final Integer length;

  @Nullable final Category category;

  /**
   * Null means toString has not built the text yet; this works because the built string is never
   * null.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag rather than a test of $hashCode against zero, so a hash that happens to come
   * out as 0 is still cached and not recomputed on every call.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are required; every other argument may be null and is stored as given.
   */
  public TPodcast(@Nonnull String __typename, @Nonnull String id, @Nullable String title,
      @Nullable String subTitle, @Nullable String lead, @Nullable String body,
      @Nullable String source, @Nullable Integer order, @Nullable Boolean featured,
      @Nullable Integer cover, @Nullable String originalUrl, @Nullable String editDate,
      @Nullable String pubDate, @Nullable String image, @Nullable Integer version,
      @Nullable String audioStream, @Nullable Integer length, @Nullable Category category) {
    // Throws a NullPointerException with the given message when __typename is null, so a bad
    // response fails here instead of later in equals or hashCode, which dereference __typename and
    // id without a null check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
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
    this.audioStream = audioStream;
    this.length = length;
    this.category = category;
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

  /**
   * Utoljára módosítás dátuma idő
   */
  @Nullable
  public String editDate() {
    return this.editDate;
  }

  /**
   * Podcast feltöltés dátuma
   */
  @Nullable
  public String pubDate() {
    return this.pubDate;
  }

  /**
   * Előnézeti kép
   */
  @Nullable
  public String image() {
    return this.image;
  }

  @Nullable
  public Integer version() {
    return this.version;
  }

  @Nullable
  public String audioStream() {
    return this.audioStream;
  }

  @Nullable
  public Integer length() {
    return this.length;
  }

  /**
   * Az Podcast kategóriája
   */
  @Nullable
  public Category category() {
    return this.category;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A new marshaller per call; it writes the eighteen fields in the same index order that
    // Mapper.map reads them, so the two stay mirror images.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because index 1 was built with forCustomType; id is written as the custom
        // ID type rather than as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], subTitle);
        writer.writeString($responseFields[4], lead);
        writer.writeString($responseFields[5], body);
        writer.writeString($responseFields[6], source);
        writer.writeInt($responseFields[7], order);
        writer.writeBoolean($responseFields[8], featured);
        writer.writeInt($responseFields[9], cover);
        writer.writeString($responseFields[10], originalUrl);
        writer.writeString($responseFields[11], editDate);
        writer.writeString($responseFields[12], pubDate);
        writer.writeString($responseFields[13], image);
        writer.writeInt($responseFields[14], version);
        writer.writeString($responseFields[15], audioStream);
        writer.writeInt($responseFields[16], length);
        // A null category is passed on as a null marshaller; otherwise the nested Category writes
        // its own three fields.
        writer.writeObject($responseFields[17], category != null ? category.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and both build the text; they build identical text from final
    // fields, so whichever write lands last changes nothing.
    if ($toString == null) {
      $toString = "TPodcast{"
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
        + "audioStream=" + audioStream + ", "
        + "length=" + length + ", "
        + "category=" + category
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Nullable fields count as equal when both are null or equals holds; category is compared by
    // Category.equals, so two instances holding separately read but identical categories are
    // equal.
    if (o instanceof TPodcast) {
      TPodcast that = (TPodcast) o;
      // No null checks for __typename and id because the constructor guarantees them.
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
       && ((this.audioStream == null) ? (that.audioStream == null) : this.audioStream.equals(that.audioStream))
       && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
       && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal instances get equal hashes. Each step multiplies by
    // 1000003 and then XORs in one field's hash, a null field adding 0; after the first two steps
    // h is 1 * 1000003 = 1000003, then 1000003 ^ __typename.hashCode(). Overflow simply wraps
    // around in int arithmetic.
    if (!$hashCodeMemoized) {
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
      h ^= (audioStream == null) ? 0 : audioStream.hashCode();
      h *= 1000003;
      h ^= (length == null) ? 0 : length.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      // $hashCode is written before the flag; with both volatile, a thread that reads the flag as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a TPodcast from a ResponseReader; each Mapper creates one Category.Mapper and reuses it
   * for every category it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TPodcast> {
    final Category.Mapper categoryFieldMapper = new Category.Mapper();

    @Override
    public TPodcast map(ResponseReader reader) {
      // Reads use the same indexes that marshal writes; a null __typename or id from the reader
      // makes the constructor below throw.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String subTitle = reader.readString($responseFields[3]);
      final String lead = reader.readString($responseFields[4]);
      final String body = reader.readString($responseFields[5]);
      final String source = reader.readString($responseFields[6]);
      final Integer order = reader.readInt($responseFields[7]);
      final Boolean featured = reader.readBoolean($responseFields[8]);
      final Integer cover = reader.readInt($responseFields[9]);
      final String originalUrl = reader.readString($responseFields[10]);
      final String editDate = reader.readString($responseFields[11]);
      final String pubDate = reader.readString($responseFields[12]);
      final String image = reader.readString($responseFields[13]);
      final Integer version = reader.readInt($responseFields[14]);
      final String audioStream = reader.readString($responseFields[15]);
      final Integer length = reader.readInt($responseFields[16]);
      // The anonymous ObjectReader is handed a reader for the nested category object and delegates
      // to categoryFieldMapper.
      final Category category = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<Category>() {
        @Override
        public Category read(ResponseReader reader) {
          return categoryFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor order, which is also the $responseFields order.
      return new TPodcast(__typename, id, title, subTitle, lead, body, source, order, featured, cover, originalUrl, editDate, pubDate, image, version, audioStream, length, category);
    }
  }

  /**
   * Az Podcast kategóriája
   */
  public static class Category {
    /**
     * Same index scheme as the outer array: 0 is __typename, 1 is id, 2 is color, used by
     * marshaller and Mapper.map and mirroring the category selection in FRAGMENT_DEFINITION.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String id;

    @Nullable final String color;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only color may be null; __typename and id are checked just as in TPodcast.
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

    /**
     * Kategória szín
     */
    @Nullable
    public String color() {
      return this.color;
    }

    /**
     * Called by TPodcast.marshaller when a category is present; writes the three fields in array
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], color);
        }
      };
    }

    @Override
    public String toString() {
      // Same build-once caching as TPodcast.toString; a race only builds identical text twice.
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
        // color counts as equal when both are null or the strings are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over three fields; a null color still applies the last
      // multiply, so h ends as h * 1000003 ^ 0.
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
     * Keeps no state, so TPodcast.Mapper holds one instance and reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String color = reader.readString($responseFields[2]);
        // A null __typename or id read here throws in the constructor, and the exception leaves
        // map before any Category is returned.
        return new Category(__typename, id, color);
      }
    }
  }
}
