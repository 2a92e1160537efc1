/*
 * Holds one Channel result of the TChannel GraphQL fragment as an immutable value. The nested
 * Mapper builds it from a ResponseReader, and marshaller() writes it back through a
 * ResponseWriter. The reads, the writes and the constructor all follow the positions in
 * $responseFields, so reordering that array must be matched in all three places. __typename, id
 * and streamId are required and checked at construction, while title may be null. toString and
 * hashCode are computed lazily and cached.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TChannel implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment TChannel on Channel {\n" +
            "  __typename\n" +
            "  id\n" +
            "  streamId\n" +
            "  title\n" +
            "}";

    /**
     * The nullable flag, the fourth argument, is false for the first three entries and true only
     * for title. This matches the non-null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("streamId", "streamId", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single type name this fragment matches when a reader resolves a conditional type.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Channel"
    ));

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nonnull
    final String streamId;

    @Nullable
    final String title;

    /**
     * Caches for toString and hashCode. They are filled on first use and published through
     * volatile fields, so a concurrent caller sees either no value or a complete one.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws a NullPointerException naming the first missing required value, checking __typename,
     * then id, then streamId. title is kept as given.
     */
    public TChannel(@Nonnull String __typename, @Nonnull String id, @Nonnull String streamId, @Nullable String title) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.streamId = Utils.checkNotNull(streamId, "streamId == null");
        this.title = title;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nonnull
    public String id() {
        return this.id;
    }

    @Nonnull
    public String streamId() {
        return this.streamId;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TChannel.this.__typename);
                // id is written as the ID custom type, the same way Mapper reads it, so a read
                // followed by a write keeps the same String.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TChannel.this.id);
                writer.writeString($responseFields[2], TChannel.this.streamId);
                writer.writeString($responseFields[3], TChannel.this.title);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TChannel{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "streamId=" + this.streamId + ", "
                    + "title=" + this.title
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TChannel) {
            TChannel that = (TChannel) o;
            // The required fields are compared directly, because the constructor guarantees they
            // are non-null. Only title needs the null-aware comparison.
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && (this.streamId.equals(that.streamId))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
        }
        return false;
    }

    public int hashCode() {
        // Uses the same fold as the other fragments: start from 1, then for each field multiply by
        // 1000003 and XOR in that field's hash. A null title adds 0 after the last multiply, so
        // the result equals the three-field value times 1000003.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.streamId.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TChannel> {
        public TChannel map(ResponseReader reader) {
            // If any required read yields null, the constructor rejects it. A response without id
            // or streamId therefore never becomes a channel object.
            final String __typename = reader.readString($responseFields[0]);
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String streamId = reader.readString($responseFields[2]);
            final String title = reader.readString($responseFields[3]);
            return new TChannel(__typename, id, streamId, title);
        }
    }
}
