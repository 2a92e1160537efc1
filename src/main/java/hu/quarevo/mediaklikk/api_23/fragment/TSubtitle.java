/*
 * Holds one Subtitle from a GraphQL response: a required type name, an optional language and a
 * required srtIdentifier. Mapper turns a ResponseReader into an instance and marshaller() writes
 * it back, both by position in $responseFields. equals and hashCode cover all three fields, and
 * toString and hashCode cache their first result.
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

public class TSubtitle implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment TSubtitle on Subtitle {\n" +
            "  __typename\n" +
            "  lang\n" +
            "  srtIdentifier\n" +
            "}";

    /**
     * Two fields are non-optional: __typename at index 0 and srtIdentifier at index 2. lang at
     * index 1 is the only nullable one.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("lang", "lang", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("srtIdentifier", "srtIdentifier", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Subtitle"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String lang;

    @Nonnull
    final String srtIdentifier;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both required fields are checked, so a null __typename or srtIdentifier throws with a
     * message naming that field; lang is stored as given.
     */
    public TSubtitle(@Nonnull String __typename, @Nullable String lang, @Nonnull String srtIdentifier) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.lang = lang;
        this.srtIdentifier = Utils.checkNotNull(srtIdentifier, "srtIdentifier == null");
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String lang() {
        return this.lang;
    }

    @Nonnull
    public String srtIdentifier() {
        return this.srtIdentifier;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSubtitle.this.__typename);
                writer.writeString($responseFields[1], TSubtitle.this.lang);
                writer.writeString($responseFields[2], TSubtitle.this.srtIdentifier);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TSubtitle{"
                    + "__typename=" + this.__typename + ", "
                    + "lang=" + this.lang + ", "
                    + "srtIdentifier=" + this.srtIdentifier
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TSubtitle) {
            TSubtitle that = (TSubtitle) o;
            // The two required fields are compared with equals directly, since the constructor
            // rules out null. lang matches null-to-null or by value.
            return (this.__typename.equals(that.__typename))
                    && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
                    && (this.srtIdentifier.equals(that.srtIdentifier));
        }
        return false;
    }

    public int hashCode() {
        // h starts at 1, and for each field it is multiplied by 1000003 and then XORed with the
        // field's hash; a null lang contributes 0. The value is stored before the flag is set, so
        // a reader that sees $hashCodeMemoized true also sees the hash.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.lang == null) ? 0 : this.lang.hashCode();
            h *= 1000003;
            h ^= this.srtIdentifier.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TSubtitle> {
        /**
         * Reads the fields in array order. A response without srtIdentifier or __typename makes
         * the constructor throw rather than produce a partial object.
         */
        public TSubtitle map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String lang = reader.readString($responseFields[1]);
            final String srtIdentifier = reader.readString($responseFields[2]);
            return new TSubtitle(__typename, lang, srtIdentifier);
        }
    }
}
