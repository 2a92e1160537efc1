/*
 * Holds one Track result of a GraphQL query as an immutable value and converts it to and from the
 * response format. Mapper reads the eight fields through the shared $responseFields table and
 * passes them to the constructor, which rejects a null __typename or id. marshaller writes the
 * same fields back through the same table. Because every field is final, toString and hashCode
 * build their result once and cache it in volatile fields.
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

public class TTrack implements GraphqlFragment {
  /**
   * Query text for the fragment; its field list and order match $responseFields. A field added
   * here needs a matching entry there, and in the constructor, Mapper and marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TTrack on Track {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  date\n"
      + "  pubDate\n"
      + "  editDate\n"
      + "  order\n"
      + "  version\n"
      + "}";

  /**
   * Indexes 0 to 7 are shared by Mapper and marshaller. Only __typename and id are declared
   * non-optional, and id is handled as the CustomType.ID scalar rather than a plain string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("date", "date", null, true, Collections.emptyList()),
    ResponseField.forString("pubDate", "pubDate", null, true, Collections.emptyList()),
    ResponseField.forString("editDate", "editDate", null, true, Collections.emptyList()),
    ResponseField.forInt("order", "order", null, true, Collections.emptyList()),
    ResponseField.forInt("version", "version", null, true, Collections.emptyList())
  };

  /**
   * Names "Track" as the single schema type this fragment applies to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Track"));

  @Nonnull
  final String __typename;

  @Nonnull
  final String id;

  @Nullable
  final String title;

  @Nullable
  final String date;

  @Nullable
  final String pubDate;

  @Nullable
  final String editDate;

  @Nullable
  final Integer order;

  @Nullable
  final Integer version;

  /**
   * Cache for toString; it stays null until the first call.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is written. Because both fields are volatile, a thread that sees true
   * also sees the stored hash. Two threads may both compute the hash, but they get the same value.
   */
  private volatile boolean $hashCodeMemoized;

  public TTrack(@Nonnull String __typename, @Nonnull String id, @Nullable String title,
      @Nullable String date, @Nullable String pubDate, @Nullable String editDate,
      @Nullable Integer order, @Nullable Integer version) {
    // Utils.checkNotNull throws with the given message, so a response lacking __typename or id
    // fails here instead of yielding an object.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.date = date;
    this.pubDate = pubDate;
    this.editDate = editDate;
    this.order = order;
    this.version = version;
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
  public String date() {
    return this.date;
  }

  @Nullable
  public String pubDate() {
    return this.pubDate;
  }

  @Nullable
  public String editDate() {
    return this.editDate;
  }

  @Nullable
  public Integer order() {
    return this.order;
  }

  @Nullable
  public Integer version() {
    return this.version;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id is written as a custom scalar, so this cast must stay in step with the forCustomType
        // entry at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], date);
        writer.writeString($responseFields[4], pubDate);
        writer.writeString($responseFields[5], editDate);
        writer.writeInt($responseFields[6], order);
        writer.writeInt($responseFields[7], version);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string; every build gives equal text, so either
    // result may be kept.
    if ($toString == null) {
      $toString = "TTrack{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "date=" + date + ", "
        + "pubDate=" + pubDate + ", "
        + "editDate=" + editDate + ", "
        + "order=" + order + ", "
        + "version=" + version
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null o fails instanceof and falls through to false. The two non-null fields are compared
    // directly, and for the six nullable ones two nulls count as equal.
    if (o instanceof TTrack) {
      TTrack that = (TTrack) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
       && ((this.pubDate == null) ? (that.pubDate == null) : this.pubDate.equals(that.pubDate))
       && ((this.editDate == null) ? (that.editDate == null) : this.editDate.equals(that.editDate))
       && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
       && ((this.version == null) ? (that.version == null) : this.version.equals(that.version));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // a null field adding 0; int overflow wraps. The first step gives 1 * 1000003 = 1000003, XOR
      // __typename.hashCode(). It covers the same fields as equals, so equal objects get equal
      // hashes.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (date == null) ? 0 : date.hashCode();
      h *= 1000003;
      h ^= (pubDate == null) ? 0 : pubDate.hashCode();
      h *= 1000003;
      h ^= (editDate == null) ? 0 : editDate.hashCode();
      h *= 1000003;
      h ^= (order == null) ? 0 : order.hashCode();
      h *= 1000003;
      h ^= (version == null) ? 0 : version.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a TTrack from a response reader, using the same index order as marshaller. A null id or
   * __typename from the reader makes the constructor throw.
   */
  public static final class Mapper implements ResponseFieldMapper<TTrack> {
    @Override
    public TTrack map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String date = reader.readString($responseFields[3]);
      final String pubDate = reader.readString($responseFields[4]);
      final String editDate = reader.readString($responseFields[5]);
      final Integer order = reader.readInt($responseFields[6]);
      final Integer version = reader.readInt($responseFields[7]);
      return new TTrack(__typename, id, title, date, pubDate, editDate, order, version);
    }
  }
}
