/*
 * Holds an image result with a type, a URL and a description, and converts it both ways between
 * response data and an immutable Java object. Mapper reads the four strings by position from
 * $responseFields and builds the object, and marshaller() writes them back in that same order.
 * Both __typename and url must be present, and the constructor rejects null for either. toString
 * and hashCode are computed on first use and cached, which is valid because every field is final.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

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

public class TImage implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment TImage on Image {\n" +
            "  __typename\n" +
            "  type\n" +
            "  url\n" +
            "  description\n" +
            "}";

    /**
     * Both index 0 (__typename) and index 2 (url) have a false flag, so they are required, unlike
     * the nullable fields at indices 1 and 3.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The fragment matches only the type name "Image".
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Image"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String type;

    @Nonnull
    final String url;

    @Nullable
    final String description;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A zero hash is possible, so this flag rather than the hash value itself records whether
     * hashCode has run.
     */
    private volatile boolean $hashCodeMemoized;

    public TImage(@Nonnull String __typename, @Nullable String type, @Nonnull String url, @Nullable String description) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.type = type;
        // A response with no url is rejected here with "url == null", even if everything else is
        // present.
        this.url = Utils.checkNotNull(url, "url == null");
        this.description = description;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String type() {
        return this.type;
    }

    @Nonnull
    public String url() {
        return this.url;
    }

    @Nullable
    public String description() {
        return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TImage.this.__typename);
                // Nullable fields are passed through as they are, so a null type or description is
                // written out as null.
                writer.writeString($responseFields[1], TImage.this.type);
                writer.writeString($responseFields[2], TImage.this.url);
                writer.writeString($responseFields[3], TImage.this.description);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            // Null type or description fields show up as the text "null" in the cached string.
            $toString = "TImage{"
                    + "__typename=" + this.__typename + ", "
                    + "type=" + this.type + ", "
                    + "url=" + this.url + ", "
                    + "description=" + this.description
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TImage) {
            TImage that = (TImage) o;
            // __typename and url are compared directly since they cannot be null; type and
            // description treat two nulls as a match.
            return (this.__typename.equals(that.__typename))
                    && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                    && (this.url.equals(that.url))
                    && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Example: two images that differ only in url take different values at the third step,
            // so their hashes almost always differ; a null type or description adds 0 at its step.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.type == null) ? 0 : this.type.hashCode();
            h *= 1000003;
            h ^= this.url.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            // Writing the hash before setting the volatile flag means a thread that reads the flag
            // as true also sees the finished hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TImage> {
        /**
         * The four reads follow the same index order the marshaller writes, so a fragment written
         * and read back gives an equal object.
         */
        public TImage map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String type = reader.readString($responseFields[1]);
            final String url = reader.readString($responseFields[2]);
            final String description = reader.readString($responseFields[3]);
            return new TImage(__typename, type, url, description);
        }
    }
}
