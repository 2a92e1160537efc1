/*
 * Holds one four-string fragment result and converts it both ways between response data and a Java
 * object. Mapper reads the fields from a ResponseReader and passes them to the constructor, and
 * marshaller() writes them back out in the same order. Both sides index the shared $responseFields
 * array, so its order ties the reader, the writer and FRAGMENT_DEFINITION together. Instances
 * never change after construction, which lets toString and hashCode compute their results once and
 * cache them.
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

public class TGemius implements GraphqlFragment {
    /**
     * Query text selecting the same four fields, in the same order, that $responseFields
     * describes.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TGemius on Gemius {\n" +
            "  __typename\n" +
            "  seriesScs\n" +
            "  tipologyScty\n" +
            "  titleSct\n" +
            "}";

    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("seriesScs", "seriesScs", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("tipologyScty", "tipologyScty", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("titleSct", "titleSct", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single type name "Gemius" is the only type this fragment is declared to match.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Gemius"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String seriesScs;

    @Nullable
    final String tipologyScty;

    @Nullable
    final String titleSct;

    /**
     * The three volatile fields cache results derived from the final fields, so a cached value
     * never goes stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a legal hash, so $hashCode alone cannot mark "not
     * yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public TGemius(@Nonnull String __typename, @Nullable String seriesScs, @Nullable String tipologyScty, @Nullable String titleSct) {
        // Only __typename is checked, so a null from the reader fails here with the given message
        // while the other three accept null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.seriesScs = seriesScs;
        this.tipologyScty = tipologyScty;
        this.titleSct = titleSct;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String seriesScs() {
        return this.seriesScs;
    }

    @Nullable
    public String tipologyScty() {
        return this.tipologyScty;
    }

    @Nullable
    public String titleSct() {
        return this.titleSct;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Writes in index order 0 to 3, the order Mapper reads them.
                writer.writeString($responseFields[0], TGemius.this.__typename);
                writer.writeString($responseFields[1], TGemius.this.seriesScs);
                writer.writeString($responseFields[2], TGemius.this.tipologyScty);
                writer.writeString($responseFields[3], TGemius.this.titleSct);
            }
        };
    }

    public String toString() {
        // Two threads may both build the string at once, but each builds an equal value, so the
        // race is harmless.
        if ($toString == null) {
            $toString = "TGemius{"
                    + "__typename=" + this.__typename + ", "
                    + "seriesScs=" + this.seriesScs + ", "
                    + "tipologyScty=" + this.tipologyScty + ", "
                    + "titleSct=" + this.titleSct
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TGemius) {
            TGemius that = (TGemius) o;
            // Each nullable field counts two nulls as equal and a null against a non-null as
            // unequal.
            return (this.__typename.equals(that.__typename))
                    && ((this.seriesScs == null) ? (that.seriesScs == null) : this.seriesScs.equals(that.seriesScs))
                    && ((this.tipologyScty == null) ? (that.tipologyScty == null) : this.tipologyScty.equals(that.tipologyScty))
                    && ((this.titleSct == null) ? (that.titleSct == null) : this.titleSct.equals(that.titleSct));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Each step multiplies by 1000003 and then XORs in a field hash, with null adding 0,
            // so field position changes the result: swapped values in seriesScs and titleSct
            // usually give different hashes.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.seriesScs == null) ? 0 : this.seriesScs.hashCode();
            h *= 1000003;
            h ^= (this.tipologyScty == null) ? 0 : this.tipologyScty.hashCode();
            h *= 1000003;
            h ^= (this.titleSct == null) ? 0 : this.titleSct.hashCode();
            // The hash is stored before the flag is set; because both are volatile, a thread that
            // sees the flag true also sees the stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TGemius> {
        public TGemius map(ResponseReader reader) {
            // Reads by the same indices the marshaller writes, so moving an entry in
            // $responseFields shifts both sides together.
            final String __typename = reader.readString($responseFields[0]);
            final String seriesScs = reader.readString($responseFields[1]);
            final String tipologyScty = reader.readString($responseFields[2]);
            final String titleSct = reader.readString($responseFields[3]);
            return new TGemius(__typename, seriesScs, tipologyScty, titleSct);
        }
    }
}
