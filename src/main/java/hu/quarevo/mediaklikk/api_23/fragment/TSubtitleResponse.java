/*
 * Holds one SubtitleResponse from a GraphQL response: a required type name and an optional url.
 * Mapper reads both fields by position in $responseFields and marshaller() writes them back the
 * same way; toString and hashCode cache their first result.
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

public class TSubtitleResponse implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment TSubtitleResponse on SubtitleResponse {\n" +
            "  __typename\n" +
            "  url\n" +
            "}";

    /**
     * Index 0 is __typename (required) and index 1 is url (optional); the marshaller and Mapper
     * depend on this order.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "SubtitleResponse"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename; a null url is stored as given.
     */
    public TSubtitleResponse(@Nonnull String __typename, @Nullable String url) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.url = url;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String url() {
        return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSubtitleResponse.this.__typename);
                writer.writeString($responseFields[1], TSubtitleResponse.this.url);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TSubtitleResponse{"
                    + "__typename=" + this.__typename + ", "
                    + "url=" + this.url
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal when their type names match and their urls are both null or
        // equal strings.
        if (o instanceof TSubtitleResponse) {
            TSubtitleResponse that = (TSubtitleResponse) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
        }
        return false;
    }

    public int hashCode() {
        // Worked case: h = 1 * 1000003 ^ typename.hashCode(), then h * 1000003 ^ (url's hash, or 0
        // when url is null). Multiplication overflow wraps silently in int arithmetic.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TSubtitleResponse> {
        /**
         * Reads __typename and then url and builds the instance; a missing __typename throws in
         * the constructor.
         */
        public TSubtitleResponse map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String url = reader.readString($responseFields[1]);
            return new TSubtitleResponse(__typename, url);
        }
    }
}
