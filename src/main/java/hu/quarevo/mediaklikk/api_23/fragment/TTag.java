/*
 * Holds one Tag from a GraphQL response: a required type name plus optional id, title and slug.
 * Mapper reads each field by its position in $responseFields into a new instance, and marshaller()
 * writes them back in that order. id goes through the library's custom-scalar path for
 * CustomType.ID, while the others are plain strings. Instances are immutable, so toString and
 * hashCode cache their first result.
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

public class TTag implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment TTag on Tag {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  slug\n" +
            "}";

    /**
     * id is declared with forCustomType, so its entry is a ResponseField.CustomTypeField. The
     * marshaller and Mapper cast index 1 to that type, and reordering the array would make that
     * cast fail.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Tag"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String slug;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; id, title and slug may each be null.
     */
    public TTag(@Nonnull String __typename, @Nullable String id, @Nullable String title, @Nullable String slug) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.slug = slug;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String id() {
        return this.id;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String slug() {
        return this.slug;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TTag.this.__typename);
                // The cast is needed because writeCustom takes a CustomTypeField, while
                // $responseFields is typed as plain ResponseField.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TTag.this.id);
                writer.writeString($responseFields[2], TTag.this.title);
                writer.writeString($responseFields[3], TTag.this.slug);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TTag{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "title=" + this.title + ", "
                    + "slug=" + this.slug
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TTag) {
            TTag that = (TTag) o;
            // __typename compares directly; id, title and slug each match null-to-null or by
            // String.equals.
            return (this.__typename.equals(that.__typename))
                    && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug));
        }
        return false;
    }

    public int hashCode() {
        // Each field multiplies h by 1000003 and XORs in its hash, with nulls adding 0. The hash
        // is stored before $hashCodeMemoized is set, so a thread that sees the flag never reads an
        // unset value.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.id == null) ? 0 : this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.slug == null) ? 0 : this.slug.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TTag> {
        public TTag map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // id is read as a custom scalar for CustomType.ID and held as a String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String slug = reader.readString($responseFields[3]);
            return new TTag(__typename, id, title, slug);
        }
    }
}
