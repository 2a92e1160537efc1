/*
 * Holds one StreamUrlResponse from a GraphQL response: a required type name and three optional URL
 * strings. Mapper builds an instance from a ResponseReader, and marshaller() writes the same
 * fields to a ResponseWriter; both index into $responseFields. Values are fixed at construction,
 * which lets toString and hashCode cache their first result.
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

public class TStreamUrlResponse implements GraphqlFragment {
    /**
     * Selects the same four fields, in the same order, as $responseFields; the two must change
     * together.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TStreamUrlResponse on StreamUrlResponse {\n" +
            "  __typename\n" +
            "  url\n" +
            "  drm_cert_url\n" +
            "  drm_proxy_url\n" +
            "}";

    /**
     * Index 0 is __typename, 1 is url, 2 is drm_cert_url and 3 is drm_proxy_url. Only __typename
     * is marked non-optional; the other three may be absent or null in a response.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("drm_cert_url", "drm_cert_url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("drm_proxy_url", "drm_proxy_url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "StreamUrlResponse"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String url;

    @Nullable
    final String drm_cert_url;

    @Nullable
    final String drm_proxy_url;

    /**
     * Cached toString() text; it stays null until the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename throws with "__typename == null"; any of the three URLs may be null and is
     * stored unchanged.
     */
    public TStreamUrlResponse(@Nonnull String __typename, @Nullable String url, @Nullable String drm_cert_url, @Nullable String drm_proxy_url) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.url = url;
        this.drm_cert_url = drm_cert_url;
        this.drm_proxy_url = drm_proxy_url;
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
    public String drm_cert_url() {
        return this.drm_cert_url;
    }

    @Nullable
    public String drm_proxy_url() {
        return this.drm_proxy_url;
    }

    /**
     * The returned callback reads this instance's fields when marshal runs and writes them in
     * array order, passing nulls through.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TStreamUrlResponse.this.__typename);
                writer.writeString($responseFields[1], TStreamUrlResponse.this.url);
                writer.writeString($responseFields[2], TStreamUrlResponse.this.drm_cert_url);
                writer.writeString($responseFields[3], TStreamUrlResponse.this.drm_proxy_url);
            }
        };
    }

    public String toString() {
        // Two threads may both build the string before either stores it. They produce identical
        // text, so the result is the same either way. Null URLs appear as "null".
        if ($toString == null) {
            $toString = "TStreamUrlResponse{"
                    + "__typename=" + this.__typename + ", "
                    + "url=" + this.url + ", "
                    + "drm_cert_url=" + this.drm_cert_url + ", "
                    + "drm_proxy_url=" + this.drm_proxy_url
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TStreamUrlResponse) {
            TStreamUrlResponse that = (TStreamUrlResponse) o;
            // __typename is compared directly because the constructor guarantees it is not null.
            // Each URL matches only null-to-null or by String.equals.
            return (this.__typename.equals(that.__typename))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.drm_cert_url == null) ? (that.drm_cert_url == null) : this.drm_cert_url.equals(that.drm_cert_url))
                    && ((this.drm_proxy_url == null) ? (that.drm_proxy_url == null) : this.drm_proxy_url.equals(that.drm_proxy_url));
        }
        return false;
    }

    public int hashCode() {
        // h starts at 1, and each field step is h = h * 1000003 ^ fieldHash, with null URLs
        // contributing 0. Example with only __typename set: h = 1000003 ^ typename.hashCode(),
        // then it is multiplied by 1000003 three more times with nothing XORed in.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            h *= 1000003;
            h ^= (this.drm_cert_url == null) ? 0 : this.drm_cert_url.hashCode();
            h *= 1000003;
            h ^= (this.drm_proxy_url == null) ? 0 : this.drm_proxy_url.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Reads fields 0 to 3 in order; a response lacking __typename fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<TStreamUrlResponse> {
        public TStreamUrlResponse map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String url = reader.readString($responseFields[1]);
            final String drm_cert_url = reader.readString($responseFields[2]);
            final String drm_proxy_url = reader.readString($responseFields[3]);
            return new TStreamUrlResponse(__typename, url, drm_cert_url, drm_proxy_url);
        }
    }
}
