/*
 * Holds one ExternalVideo result of a GraphQL fragment as an immutable value: a required type name
 * and two optional URL strings. Mapper builds it by reading the three $responseFields entries by
 * index, and marshaller writes them back at the same indices, so the array, the reader and the
 * writer must stay aligned. toString and hashCode are computed on first use and cached in volatile
 * fields.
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

public class TExternalVideo implements GraphqlFragment {
    /**
     * GraphQL text of the fragment; each selected field matches one $responseFields entry, in the
     * same order.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TExternalVideo on ExternalVideo {\n" +
            "  __typename\n" +
            "  url\n" +
            "  internalUrl\n" +
            "}";

    /**
     * Mapper and marshaller both address these descriptors by position 0 to 2. The fourth argument
     * is the optional flag, so __typename is the only required field.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("internalUrl", "internalUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "ExternalVideo"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String url;

    @Nullable
    final String internalUrl;

    /**
     * Null until the first toString call. Every field is final, so the cached text cannot go
     * stale, and two threads racing here only build the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. A thread that reads true through this volatile
     * flag therefore also sees the finished hash, not the default 0.
     */
    private volatile boolean $hashCodeMemoized;

    public TExternalVideo(@Nonnull String __typename, @Nullable String url, @Nullable String internalUrl) {
        // A null type name is rejected at construction; either URL may be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.url = url;
        this.internalUrl = internalUrl;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String url() {
        return this.url;
    }

    @Nullable
    public String internalUrl() {
        return this.internalUrl;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TExternalVideo.this.__typename);
                writer.writeString($responseFields[1], TExternalVideo.this.url);
                writer.writeString($responseFields[2], TExternalVideo.this.internalUrl);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TExternalVideo{"
                    + "__typename=" + this.__typename + ", "
                    + "url=" + this.url + ", "
                    + "internalUrl=" + this.internalUrl
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TExternalVideo) {
            TExternalVideo that = (TExternalVideo) o;
            // __typename is compared directly because the constructor guarantees it is non-null.
            // For each URL, two nulls count as equal and one null never matches a non-null value.
            return (this.__typename.equals(that.__typename))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.internalUrl == null) ? (that.internalUrl == null) : this.internalUrl.equals(that.internalUrl));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Multiply-then-XOR over the three fields in declaration order, with 0 standing in for
            // a null URL. Before the first XOR, h is 1 * 1000003 = 1000003. The hash covers the
            // same fields that equals compares, so equal objects hash alike.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            h *= 1000003;
            h ^= (this.internalUrl == null) ? 0 : this.internalUrl.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TExternalVideo> {
        public TExternalVideo map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String url = reader.readString($responseFields[1]);
            final String internalUrl = reader.readString($responseFields[2]);
            return new TExternalVideo(__typename, url, internalUrl);
        }
    }
}
